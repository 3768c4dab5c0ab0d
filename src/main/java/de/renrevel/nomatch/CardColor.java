/*
 * Lists the four card colors and picks one uniformly at random.
 */
package de.renrevel.nomatch;

public enum CardColor
{
    BLUE, GREEN, RED, YELLOW;

    // Return a randomly picked value
    public static CardColor random()
    {
        // Math.random() stays below 1, so the index runs from 0 to 3; 0.99 gives (int)3.96 = 3.
        return values()[(int)(Math.random() * values().length)];
    }
}
