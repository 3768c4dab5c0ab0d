/*
 * Runs one game on a 4x4 grid of cards, holding the player's selection, the timers and the score.
 * Taps arrive through selectTile: a selected set of three scores points, gets new random values
 * and refills the timer, while a failed triple clears the round's pending points. checkMatches
 * ends a round. If a set is still on the board the game ends (state 1); otherwise the level rises
 * and every card is randomized. update counts time down while state is 0 and ends the game when it
 * runs out, and Stats is updated along the way.
 */
package de.renrevel.nomatch;

import java.util.ArrayList;

public class Board {

	/**
	 * Indexed [x][y]; the constructor fills all 16 cells, and the loops assume every row is as
	 * long as tiles[0].
	 */
	public Card tiles[][] = new Card[4][4];
	public ArrayList<Card> selected = new ArrayList<Card>();
	final int streakLimit = 10;
	final float initialTime = 60;
	/**
	 * checkMatches recomputes this as 60 - (level - 1) * 5, so level 10 allows 15 seconds per
	 * refill.
	 */
	float roundTime = initialTime;
	final float timePenalty = 5;
	public boolean warningShown = false;
	/**
	 * 0 while the game runs, 1 once it is over; update only counts time down in state 0.
	 */
	public int state;
	public int level;
	/**
	 * Points earned in the current round. A failed triple resets them, and they are added to score
	 * a second time when a round ends with no set left.
	 */
	public long pendingScore;
	public long score;
	public long highScore;
	public float timeLeft;
	public float elapsedTime;
	long streakCount;
	boolean noMistakes;
	boolean finished;
	boolean highScoreReached;
	
	public Board() {
		for (int x = 0; x < tiles.length; x++) {
			for (int y = 0; y < tiles[0].length; y++) {
				// Card centres step 220 apart with 200-wide cards, leaving 20-pixel gaps: x is
				// 210, 430, 650 or 870, and y runs from 410 to 1070.
				tiles[x][y] = new Card(210 + x * 220, 410 + y * 220, CardShape.random(), CardColor.random(), CardMotion.random());
			}
		}
		
		state = 0;
		level = 1;
		
		pendingScore = 0;
		score = 0;
		highScore = Stats.highscore;
		timeLeft = initialTime;
		elapsedTime = 0;
		streakCount = 0;
		noMistakes = true;
		finished = false;
		highScoreReached = false;
	}
	
	private void saveHighScores() {
		// high score
		if (score > highScore) {
			Stats.highscore = score;
			Stats.saveStats();
		}
		// survival mode
		if ((long) elapsedTime > Stats.survival) {
			Stats.survival = (long) elapsedTime;
			Stats.saveStats();
		}
		// no match row
		if (streakCount > Stats.noMatchesCountRound10Row) {
			Stats.noMatchesCountRound10Row = streakCount;
			Stats.saveStats();
		}
	}
	
	private void updateTiles(float deltaTime) {
		for (int x = 0; x < tiles.length; x++) {
			for (int y = 0; y < tiles[0].length; y++) {
				tiles[x][y].accumulateTime(deltaTime);
			}
		}
	}
	
	private void resetTimer() {
		warningShown = false;
		// The timer is only ever raised, never lowered: with 20 seconds left and a roundTime of
		// 15, it stays at 20.
		if (timeLeft < roundTime) {
			timeLeft = roundTime;
		}
	}

	public void checkMatches() {
		
		selected.clear();
		ArrayList<Card> cards = new ArrayList<Card>();
		boolean gameOver = false;
		
		// a match still on the board ends the game, otherwise the next round starts
		breakloops:
		for (int x = 0; x < tiles.length; x++) {
			// x2 and x3 start at the outer x, but every y loop covers the full column, so some
			// triples are visited in several orders; the inequality test rejects triples that
			// reuse a card.
			for (int y1 = 0; y1 < tiles[0].length; y1++) {
				for (int x2 = x; x2 < tiles.length; x2++) {
					for (int y2 = 0; y2 < tiles[0].length; y2++) {
						for (int x3 = x2; x3 < tiles.length; x3++) {
							for (int y3 = 0; y3 < tiles[0].length; y3++) {
								if (tiles[x][y1] != tiles[x2][y2] && tiles[x][y1] != tiles[x3][y3] && tiles[x2][y2] != tiles[x3][y3]) {
									if (tiles[x][y1].isSet(tiles[x2][y2], tiles[x3][y3])) {
										gameOver = true;
										cards.add(tiles[x][y1]);
										cards.add(tiles[x2][y2]);
										cards.add(tiles[x3][y3]);
										break breakloops;
									}
								}
							}
						}
					}
				}
			}
		}
		
		if (!gameOver) {
			Assets.playSound(Assets.roundUpSound);
			
			// The level stops at 10, and every round that ends at level 10, including the one that
			// reaches it, adds to the streak.
			if (level < 10) {
				level++;
			}

			if (level == 10) {
				Stats.noMatchesCountRound10++;
				streakCount++;
			}
			
			Stats.noMatchesCount++;
			
			if (this.noMistakes) {
				Stats.noMistakeCount++;
			}

			Stats.saveStats();

			this.noMistakes = true;
			roundTime = initialTime - (level - 1) * 5;
			resetTimer();
			score += this.pendingScore;
			
			if (score > 999999999) {
				score = 999999999;
			}
			
			pendingScore = 0;
			for (int x = 0; x < tiles.length; x++) {
				for (int y = 0; y < tiles[0].length; y++) {
					tiles[x][y].randomize();
				}
			}
		} else {
			Assets.playSound(Assets.gameOverSound);
			finished = true;
			
			for (int x = 0; x < tiles.length; x++) {
				for (int y = 0; y < tiles[0].length; y++) {
					// At game over only the three cards of the found set stay visible, and they
					// are flagged selected so the renderer highlights them.
					if (!cards.contains(tiles[x][y]))
						tiles[x][y].visible = false;
				}
			}
			
			for (int i = 0; i < cards.size(); i++)
				cards.get(i).selected = true;
			
			saveHighScores();
			state = 1;
		}
	}
	
	public void update(float deltaTime) {
		
		if (state == 0) {
			timeLeft -= deltaTime;
			
			if (!warningShown && timeLeft <= 8) {
				warningShown = true;
				Assets.playSound(Assets.timeLowSound);
			}
	
	
			elapsedTime += deltaTime * 1000;
		}
		
		// This test still runs once state has changed, so the game ends only once; in every other
		// case the cards keep animating, even after game over.
		if (state != 1 && timeLeft <= 0) {
			Assets.playSound(Assets.gameOverSound);
			selected.clear();
			saveHighScores();
			state = 1;
		} else {
			updateTiles(deltaTime);
		}
		
	}
	
	public void selectTile(Card card) {
		
		Assets.playSound(Assets.toggleSound);
		
		if (selected.contains(card)) {
			selected.remove(card);
		} else {
			
			selected.add(card);
			if (selected.size() == 3) {
				
				if (selected.get(0).isSet(selected.get(1), selected.get(2))) {
					
					Assets.playSound(Assets.matchSound);

					int points = 125;
					
					// This gives 125 * 2^(level - 1) per card: level 1 yields 375 for the three
					// cards, and level 10 yields 3 * 64000 = 192000.
					for (int i = 1; i < level; i++) {
						points *= 2;
					}
					
					pendingScore += selected.size() * points;
					if (pendingScore > 999999999) {
						pendingScore = 999999999;
					}

					score += selected.size() * points;
					if (score > 999999999) {
						score = 999999999;
					}

					// The high-score sound plays at most once per game.
					if (!highScoreReached && score > highScore) {
						Assets.playSound(Assets.highScoreSound);
						highScoreReached = true;
					}

					Stats.matchesCount++;
					Stats.saveStats();
					
					for (int i = 0; i < selected.size(); i++) {
						selected.get(i).randomize();
					}
					
					resetTimer();

				} else {
					Assets.playSound(Assets.noMatchSound);
					
					// Losing this flag stops the round from counting toward Stats.noMistakeCount.
					this.noMistakes = false;
					
					pendingScore = 0;
				}
				
				selected.clear();
			}
		}
	}
}
