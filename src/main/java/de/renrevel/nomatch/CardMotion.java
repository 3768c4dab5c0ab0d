/*
 * Defines four card motions. Each pairs a direction sign, 1 for the LEFT values and -1 for the
 * RIGHT values, with a speed of 30 or 120. random picks one of them uniformly.
 */
package de.renrevel.nomatch;

public enum CardMotion
{
    SLOW_LEFT(1, 30), SLOW_RIGHT(-1, 30), FAST_LEFT(1, 120), FAST_RIGHT(-1, 120);

    // Members
    private final int direction, speed;

    // Constructor
    CardMotion(int direction, int speed)
    {
        this.direction = direction;
        this.speed = speed;
    }

    // Return a randomly picked value
    public static CardMotion random()
    {
        return values()[(int)(Math.random() * values().length)];
    }

    // Return the direction
    public int getDirection()
    {
        return direction;
    }

    // Return the speed
    public int getSpeed()
    {
        return speed;
    }
}
