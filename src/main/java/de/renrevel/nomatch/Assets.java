/*
 * Holds every texture, sprite region, font, sound and music track of the game in static fields, so
 * scenes read them directly. loadAll must run before any of them is read: it opens seven sprite
 * sheets, cuts named regions out of them as pixel rectangles, and creates the sounds and the song
 * list. reloadAll later refreshes the same sheet objects, so the regions cut from them are not
 * rebuilt. The playback methods check the Settings flags before playing, and the music methods
 * share the single currentMusic handle.
 */
package de.renrevel.nomatch;

import com.game.android.framework.Music;
import com.game.android.framework.Sound;
import com.game.android.platform.GlGameActivity;
import com.game.android.framework.gl.Font;
import com.game.android.framework.gl.Texture;
import com.game.android.framework.gl.TextureRegion;

public class Assets {

    /**
     * The seven sheets stay null until loadAll assigns them. reloadAll dereferences all seven, so
     * calling it first throws NullPointerException.
     */
    public static Texture charmsSheet;
    public static Texture itemsSheet;
    public static Texture uiSheet;
    public static Texture howToPlaySheet;
    public static Texture shopSheet;
    public static Texture statsSheet;
    public static Texture backgroundSheet;

    /**
     * Both fonts are cut from uiSheet in loadAll, so they depend on that sheet being loaded and
     * reloaded.
     */
    public static Font valueFont;
    public static Font labelFont;

    /**
     * Charm regions filled by loadAll from charmsSheet; callers pick them by shape and colour
     * through getShapeSprite.
     */
    public static TextureRegion castleBlue;
    public static TextureRegion castleGreen;
    public static TextureRegion castleRed;
    public static TextureRegion castleYellow;
    public static TextureRegion spotBlue;
    public static TextureRegion spotGreen;
    public static TextureRegion spotRed;
    public static TextureRegion spotYellow;
    public static TextureRegion starBlue;
    public static TextureRegion starGreen;
    public static TextureRegion starRed;
    public static TextureRegion starYellow;
    public static TextureRegion circleStarBlue;
    public static TextureRegion circleStarGreen;
    public static TextureRegion circleStarRed;
    public static TextureRegion circleStarYellow;

    /**
     * Item tiles and small icons, all cut from itemsSheet.
     */
    public static TextureRegion itemTile0;
    public static TextureRegion itemTile1;
    public static TextureRegion itemTile2;
    public static TextureRegion itemTile3;
    public static TextureRegion smallIcon0;
    public static TextureRegion smallIcon1;
    public static TextureRegion smallIcon2;
    public static TextureRegion smallIcon3;

    public static TextureRegion uiPanel;
    public static TextureRegion uiBanner;
    public static TextureRegion uiBarTop1;
    public static TextureRegion uiBarTop2;
    public static TextureRegion uiBarBottom1;
    public static TextureRegion uiBarBottom2;
    public static TextureRegion uiSymbol1;
    public static TextureRegion uiSymbol2;
    public static TextureRegion uiSymbol3;
    public static TextureRegion uiSymbol4;
    public static TextureRegion uiSymbol5;
    public static TextureRegion uiSymbol6;
    public static TextureRegion uiSymbol7;
    public static TextureRegion uiSymbol8;
    public static TextureRegion uiSymbol9;
    public static TextureRegion uiSymbol10;
    public static TextureRegion uiSymbol11;
    public static TextureRegion uiSymbol12;
    public static TextureRegion uiSymbol13;
    public static TextureRegion uiSymbol14;
    public static TextureRegion uiSymbol15;
    public static TextureRegion uiSymbol16;
    public static TextureRegion uiSymbol17;
    public static TextureRegion uiSymbol18;
    public static TextureRegion uiCheckOn;
    public static TextureRegion uiCheckOff;
    public static TextureRegion uiSymbol19;
    public static TextureRegion uiSymbol20;
    public static TextureRegion uiSymbol21;
    public static TextureRegion uiSymbol22;
    public static TextureRegion uiSymbol23;
    public static TextureRegion uiSymbol24;
    public static TextureRegion uiTextButton1;
    public static TextureRegion uiTextButton2;
    public static TextureRegion uiLabel1;
    public static TextureRegion uiLabel2;
    public static TextureRegion uiLabel3;
    public static TextureRegion uiLabel4;
    public static TextureRegion uiSmallButton1;
    public static TextureRegion uiSmallButton2;
    public static TextureRegion uiPanelWide;
    public static TextureRegion uiPanelTall;
    public static TextureRegion background;
    public static TextureRegion shopBackground;
    public static TextureRegion shopPanel1;
    public static TextureRegion shopPanel2;
    public static TextureRegion statsBackground;
    public static TextureRegion statsIcon1;
    public static TextureRegion statsIcon2;
    public static TextureRegion statsIcon3;
    public static TextureRegion statsIcon4;
    public static TextureRegion statsIcon5;
    public static TextureRegion statsIcon6;
    public static TextureRegion statsIcon7;
    public static TextureRegion statsIcon8;
    /**
     * Sounds are meant to go through playSound, which checks the sound setting and uses a fixed
     * volume.
     */
    public static Sound selectSound;
    public static Sound toggleSound;
    public static Sound matchSound;
    public static Sound noMatchSound;
    public static Sound roundUpSound;
    public static Sound gameOverSound;
    public static Sound timeLowSound;
    public static Sound highScoreSound;

    public static int howToPlayPageCount = 4;
    /**
     * Sized from howToPlayPageCount once, at class load. loadAll writes indexes 0 to 3, so a
     * howToPlayPageCount below 4 throws ArrayIndexOutOfBoundsException there, and one above 4
     * leaves trailing nulls.
     */
    public static TextureRegion howToPlayPages[] = new TextureRegion[howToPlayPageCount];

    /**
     * The one music track held at a time. playMusic disposes it before creating the next, and
     * resumeMusic and pauseMusic skip it while it is null.
     */
    public static Music currentMusic;
    /**
     * Fixed at three entries. loadAll fills them, and nextSong wraps its index at this length.
     */
    public static String songFiles[] = new String[3];
    /**
     * Index into songFiles that nextSong advances. loadAll resets it to 0, and a playMusic call
     * with some other file leaves it unchanged.
     */
    public static int songIndex;

    /**
     * Maps a shape and a colour to a charm region through nested switches. A constant other than
     * the four listed in either switch yields null, and a null shape or colour throws
     * NullPointerException at the switch. Example: SPOT with RED returns spotRed, the cell at x
     * 400, y 200.
     */
    public static TextureRegion getShapeSprite(CardShape shape, CardColor color) {
        switch (shape) {
            case CASTLE:
                switch (color) {
                    case BLUE:
                        return Assets.castleBlue;
                    case GREEN:
                        return Assets.castleGreen;
                    case RED:
                        return Assets.castleRed;
                    case YELLOW:
                        return Assets.castleYellow;
                    default:
                        return null;
                }
            case SPOT:
                switch (color) {
                    case BLUE:
                        return Assets.spotBlue;
                    case GREEN:
                        return Assets.spotGreen;
                    case RED:
                        return Assets.spotRed;
                    case YELLOW:
                        return Assets.spotYellow;
                    default:
                        return null;
                }
            // STARCIRCLE returns the star regions in the row at y 400, and CIRCLESTAR returns the
            // circleStar regions in the row at y 600.
            case STARCIRCLE:
                switch (color) {
                    case BLUE:
                        return Assets.starBlue;
                    case GREEN:
                        return Assets.starGreen;
                    case RED:
                        return Assets.starRed;
                    case YELLOW:
                        return Assets.starYellow;
                    default:
                        return null;
                }
            case CIRCLESTAR:
                switch (color) {
                    case BLUE:
                        return Assets.circleStarBlue;
                    case GREEN:
                        return Assets.circleStarGreen;
                    case RED:
                        return Assets.circleStarRed;
                    case YELLOW:
                        return Assets.circleStarYellow;
                    default:
                        return null;
                }
            default:
                break;
        }
        return null;
    }

    /**
     * Reloads only the seven sheet textures, in place. Fonts and regions keep referencing the same
     * Texture objects, so they stay usable without being recreated. Sounds and music are left
     * untouched.
     */
    public static void reloadAll() {
        charmsSheet.reload();
        itemsSheet.reload();
        uiSheet.reload();
        howToPlaySheet.reload();
        shopSheet.reload();
        statsSheet.reload();
        backgroundSheet.reload();
    }

    /**
     * Sheets are created first because each font and region takes a sheet as its source; moving a
     * region above its sheet would pass null. Each call replaces every field with new objects and
     * resets the song position.
     */
    public static void loadAll(GlGameActivity activity) {
        // sprite sheets
        charmsSheet = new Texture(activity, "charms.png");
        itemsSheet = new Texture(activity, "items.png");
        // The ui, how-to-play and shop file names come from string resources, so Android can
        // resolve a different image per resource configuration such as locale. The other four
        // sheets use fixed names.
        uiSheet = new Texture(activity, activity.getString(R.string.ui));
        howToPlaySheet = new Texture(activity, activity.getString(R.string.howtoplay));
        shopSheet = new Texture(activity, activity.getString(R.string.shop));
        statsSheet = new Texture(activity, "stats.png");
        backgroundSheet = new Texture(activity, "background.png");

        // fonts
        valueFont = new Font(uiSheet, 0, 0, 16, 50, 64);
        // Same sheet and size as valueFont, shifted 860 px to the right.
        labelFont = new Font(uiSheet, 860, 0, 16, 50, 64);

        // charms sprite
        castleBlue = new TextureRegion(charmsSheet, 0f, 0f, 200f, 200f);
        castleGreen = new TextureRegion(charmsSheet, 200f, 0f, 200f, 200f);
        castleRed = new TextureRegion(charmsSheet, 400f, 0f, 200f, 200f);
        castleYellow = new TextureRegion(charmsSheet, 600f, 0f, 200f, 200f);
        spotBlue = new TextureRegion(charmsSheet, 0f, 200f, 200f, 200f);
        spotGreen = new TextureRegion(charmsSheet, 200f, 200f, 200f, 200f);
        spotRed = new TextureRegion(charmsSheet, 400f, 200f, 200f, 200f);
        spotYellow = new TextureRegion(charmsSheet, 600f, 200f, 200f, 200f);
        starBlue = new TextureRegion(charmsSheet, 0f, 400f, 200f, 200f);
        starGreen = new TextureRegion(charmsSheet, 200f, 400f, 200f, 200f);
        starRed = new TextureRegion(charmsSheet, 400f, 400f, 200f, 200f);
        starYellow = new TextureRegion(charmsSheet, 600f, 400f, 200f, 200f);
        circleStarBlue = new TextureRegion(charmsSheet, 0f, 600f, 200f, 200f);
        circleStarGreen = new TextureRegion(charmsSheet, 200f, 600f, 200f, 200f);
        circleStarRed = new TextureRegion(charmsSheet, 400f, 600f, 200f, 200f);
        circleStarYellow = new TextureRegion(charmsSheet, 600f, 600f, 200f, 200f);

        // items sprites
        itemTile0 = new TextureRegion(itemsSheet, 0f, 0f, 200f, 200f);
        itemTile1 = new TextureRegion(itemsSheet, 200f, 0f, 200f, 200f);
        itemTile2 = new TextureRegion(itemsSheet, 0f, 200f, 200f, 200f);
        itemTile3 = new TextureRegion(itemsSheet, 200f, 200f, 200f, 200f);
        smallIcon0 = new TextureRegion(itemsSheet, 400f, 0f, 50f, 50f);
        smallIcon1 = new TextureRegion(itemsSheet, 400f, 50f, 50f, 50f);
        smallIcon2 = new TextureRegion(itemsSheet, 400f, 100f, 50f, 50f);
        smallIcon3 = new TextureRegion(itemsSheet, 400f, 150f, 50f, 50f);

        // ui sprites
        uiPanel = new TextureRegion(uiSheet, 0f, 1700f, 512f, 512f);
        uiBanner = new TextureRegion(uiSheet, 512f, 2005f, 398f, 76f);

        // ui containers
        uiBarTop1 = new TextureRegion(uiSheet, 0f, 1300f, 860f, 200f);
        uiBarTop2 = new TextureRegion(uiSheet, 860f, 1300f, 860f, 200f);
        uiBarBottom1 = new TextureRegion(uiSheet, 0f, 1500f, 860f, 200f);
        uiBarBottom2 = new TextureRegion(uiSheet, 860f, 1500f, 860f, 200f);
        uiCheckOn = new TextureRegion(uiSheet, 1510f, 900f, 100f, 100f);
        uiCheckOff = new TextureRegion(uiSheet, 1510f, 1000f, 100f, 100f);
        uiTextButton1 = new TextureRegion(uiSheet, 1160f, 900f, 350f, 100f);
        uiTextButton2 = new TextureRegion(uiSheet, 1160f, 1000f, 350f, 100f);

        // ui symbols

        uiSymbol1 = new TextureRegion(uiSheet, 1060f, 1700f, 100f, 100f);
        uiSymbol2 = new TextureRegion(uiSheet, 1160f, 1700f, 100f, 100f);
        uiSymbol3 = new TextureRegion(uiSheet, 1260f, 1700f, 100f, 100f);
        uiSymbol4 = new TextureRegion(uiSheet, 1360f, 1700f, 100f, 100f);
        uiSymbol5 = new TextureRegion(uiSheet, 1460f, 1700f, 100f, 100f);
        uiSymbol6 = new TextureRegion(uiSheet, 1560f, 1700f, 100f, 100f);
        uiSymbol7 = new TextureRegion(uiSheet, 1060f, 1800f, 100f, 100f);
        uiSymbol8 = new TextureRegion(uiSheet, 1160f, 1800f, 100f, 100f);
        uiSymbol9 = new TextureRegion(uiSheet, 1260f, 1800f, 100f, 100f);
        uiSymbol10 = new TextureRegion(uiSheet, 1360f, 1800f, 100f, 100f);
        uiSymbol11 = new TextureRegion(uiSheet, 1460f, 1800f, 100f, 100f);
        uiSymbol12 = new TextureRegion(uiSheet, 1560f, 1800f, 100f, 100f);
        uiSymbol13 = new TextureRegion(uiSheet, 1060f, 1900f, 100f, 100f);
        uiSymbol14 = new TextureRegion(uiSheet, 1160f, 1900f, 100f, 100f);
        uiSymbol15 = new TextureRegion(uiSheet, 1260f, 1900f, 100f, 100f);
        uiSymbol16 = new TextureRegion(uiSheet, 1360f, 1900f, 100f, 100f);
        uiSymbol17 = new TextureRegion(uiSheet, 1460f, 1900f, 100f, 100f);
        uiSymbol18 = new TextureRegion(uiSheet, 1560f, 1900f, 100f, 100f);
        uiSymbol19 = new TextureRegion(uiSheet, 1060f, 2000f, 100f, 100f);
        uiSymbol20 = new TextureRegion(uiSheet, 1160f, 2000f, 100f, 100f);
        uiSymbol21 = new TextureRegion(uiSheet, 1260f, 2000f, 100f, 100f);
        uiSymbol22 = new TextureRegion(uiSheet, 1360f, 2000f, 100f, 100f);
        uiSymbol23 = new TextureRegion(uiSheet, 1460f, 2000f, 100f, 100f);
        uiSymbol24 = new TextureRegion(uiSheet, 1560f, 2000f, 100f, 100f);

        // ui panels
        uiPanelWide = new TextureRegion(uiSheet, 860f, 1100f, 860f, 200f);
        uiPanelTall = new TextureRegion(uiSheet, 0f, 900f, 860f, 400f);

        // ui buttons
        uiSmallButton1 = new TextureRegion(uiSheet, 860f, 900f, 300f, 100f);
        uiSmallButton2 = new TextureRegion(uiSheet, 860f, 1000f, 300f, 100f);

        // ui labels
        uiLabel1 = new TextureRegion(uiSheet, 513f, 1700f, 362f, 76f);
        uiLabel2 = new TextureRegion(uiSheet, 513f, 1776f, 514f, 76f);
        uiLabel3 = new TextureRegion(uiSheet, 513f, 1852f, 440f, 76f);
        uiLabel4 = new TextureRegion(uiSheet, 513f, 1928f, 184f, 76f);

        // how to play pages
        howToPlayPages[0] = new TextureRegion(howToPlaySheet, 0f, 0f, 1080f, 1920f);
        howToPlayPages[1] = new TextureRegion(howToPlaySheet, 1080f, 0f, 1080f, 1920f);
        howToPlayPages[2] = new TextureRegion(howToPlaySheet, 0f, 1920f, 1080f, 1920f);
        howToPlayPages[3] = new TextureRegion(howToPlaySheet, 1080f, 1920f, 1080f, 1920f);

        // shop background
        shopBackground = new TextureRegion(shopSheet, 0f, 0f, 1080f, 1920f);
        shopPanel1 = new TextureRegion(shopSheet, 1080f, 0f, 685f, 809f);
        shopPanel2 = new TextureRegion(shopSheet, 1080f, 809f, 685f, 809f);

        // stats background
        statsBackground = new TextureRegion(statsSheet, 0f, 0f, 1080f, 1920f);
        statsIcon1 = new TextureRegion(statsSheet, 1080f, 0f, 128f, 128f);
        statsIcon2 = new TextureRegion(statsSheet, 1208f, 0f, 128f, 128f);
        statsIcon3 = new TextureRegion(statsSheet, 1080f, 128f, 128f, 128f);
        statsIcon4 = new TextureRegion(statsSheet, 1208f, 128f, 128f, 128f);
        statsIcon5 = new TextureRegion(statsSheet, 1080f, 256f, 128f, 128f);
        statsIcon6 = new TextureRegion(statsSheet, 1208f, 256f, 128f, 128f);
        statsIcon7 = new TextureRegion(statsSheet, 1080f, 384f, 128f, 128f);
        statsIcon8 = new TextureRegion(statsSheet, 1208f, 384f, 128f, 128f);

        // full-screen background behind the panels
        background = new TextureRegion(backgroundSheet, 0f, 0f, 1080f, 1920f);

        // sounds
        selectSound = activity.getAudio().newSound("select.wav");
        toggleSound = activity.getAudio().newSound("toggle.wav");
        matchSound = activity.getAudio().newSound("match.wav");
        noMatchSound = activity.getAudio().newSound("nomatch.wav");
        roundUpSound = activity.getAudio().newSound("roundup.wav");
        gameOverSound = activity.getAudio().newSound("gameover.wav");
        timeLowSound = activity.getAudio().newSound("timelow.wav");
        highScoreSound = activity.getAudio().newSound("highscore.wav");

        // music
        songFiles[0] = "song1.ogg";
        songFiles[1] = "song2.ogg";
        songFiles[2] = "song3.ogg";
        songIndex = 0;
    }

    /**
     * Disposes the previous track before loading the next, so only one Music is held. The new
     * track is still created and set to the looping choice and half volume when music is disabled,
     * so resumeMusic can start it later.
     */
    public static void playMusic(GlGameActivity activity, String soundFile, boolean looping) {
        if (currentMusic != null) {
            currentMusic.dispose();
        }
        currentMusic = activity.getAudio().newMusic(soundFile);
        currentMusic.setLooping(looping);
        currentMusic.setVolume(0.5f);
        if (Settings.musicEnabled) {
            currentMusic.play();
        }
    }

    /**
     * Plays at half volume, and only when sound is enabled. A null sound throws
     * NullPointerException only in that enabled case.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled) {
            sound.play(0.5f);
        }
    }

    /**
     * Starts or resumes the held track only when music is enabled; with no track loaded yet, it
     * does nothing.
     */
    public static void resumeMusic() {
        if (Settings.musicEnabled && currentMusic != null) {
            currentMusic.play();
        }
    }

    /**
     * Pauses only a track that is playing, and only while music is enabled; isPlaying guards
     * against pausing a stopped track.
     */
    public static void pauseMusic() {
        if (Settings.musicEnabled && currentMusic != null && currentMusic.isPlaying()) {
            currentMusic.pause();
        }
    }

    /**
     * Advances songIndex with wrap-around. From 2 it becomes 3, which equals songFiles.length, so
     * it resets to 0 and song1.ogg plays. Each song starts without looping, and the activity comes
     * from Settings.getActivity().
     */
    public static void nextSong() {
        songIndex++;
        if (songIndex >= songFiles.length) {
            songIndex = 0;
        }

        playMusic(Settings.getActivity(), songFiles[songIndex], false);
    }

}
