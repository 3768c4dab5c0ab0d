/*
 * Holds one card on the board. The card has a position handed to GameObject, plus a shape, a color
 * and a motion, selection and visibility flags, and a time counter that accumulateTime advances.
 * isSet decides whether this card and two others form a set.
 */
package de.renrevel.nomatch;

import com.game.android.framework.GameObject;

public class Card extends GameObject
{
	// Members
	boolean active;
	boolean visible;
	boolean selected;
	CardShape shape;
	CardColor color;
	CardMotion movement;
	float elapsedTime;

    // Constructor
	public Card(float x, float y, CardShape shape, CardColor color, CardMotion movement)
    {
		super(x, y, 200, 200);
		this.shape = shape;
		this.color = color;
		this.movement = movement;
		visible = true;
		selected = false;
		active = true;
        elapsedTime = 0;
	}

    // Randomize characteristics
    public void randomize()
    {
        shape = CardShape.random();
        color = CardColor.random();
        movement = CardMotion.random();
    }

    // Accumulate time
    public void accumulateTime(float deltaTime)
    {
        elapsedTime += deltaTime;
    }

    // Check if the triplet constructed from the card, card1 and card2 is a set
	public boolean isSet(Card card1, Card card2)
	{
		// True when at least two of the three attributes are equal on all three cards. For
		// example, three RED SLOW_LEFT cards with differing shapes form a set, but cards that
		// share only their motion do not.
		if (color == card1.color && color == card2.color && movement == card1.movement && movement == card2.movement ||
			color == card1.color && color == card2.color && shape == card1.shape && shape == card2.shape ||
			movement == card1.movement && movement == card2.movement && shape == card1.shape && shape == card2.shape)
			return true;
		else
			return false;
	}
}
