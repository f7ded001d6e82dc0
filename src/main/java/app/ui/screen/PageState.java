/*
 * Tracks a list of objects plus one index per screen type, with every index starting at -1. A
 * setter records where a screen sits in items, and the matching getter fetches that slot and casts
 * it to the screen class. Callers must add screens to the list returned by getItems and set the
 * index before calling a getter. The class also extends BaseScreen and carries a boolean flag.
 */
package app.ui.screen;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class PageState extends BaseScreen {
    private int mainMenuIndex;
    private int extraIndex;
    private int profileIndex;
    private int helpIndex;
    private int audioIndex;
    private int scoreIndex;
    private int listIndex;
    private int optionsIndex;
    private int creditsIndex;
    private int navigationIndex;
    private int controlsIndex;
    private int videoIndex;
    private boolean flag;
    /**
     * Holds the screens that the index fields point into; getItems hands out this live list, so
     * callers fill it directly.
     */
    private List<Object> items;

    public PageState() {
        super(StringTable.get(4853), StringTable.get(4853));
        // -1 marks an index as unset; a getter called while its index is still -1 passes -1 to
        // getEntry, where List.get throws IndexOutOfBoundsException.
        this.mainMenuIndex = -1;
        this.extraIndex = -1;
        this.profileIndex = -1;
        this.helpIndex = -1;
        this.audioIndex = -1;
        this.scoreIndex = -1;
        this.listIndex = -1;
        this.optionsIndex = -1;
        this.creditsIndex = -1;
        this.navigationIndex = -1;
        this.controlsIndex = -1;
        this.videoIndex = -1;
        this.flag = false;
        this.items = new ArrayList<Object>();
    }

    /**
     * Every typed getter goes through here, and any index outside the list throws
     * IndexOutOfBoundsException.
     */
    private Object getEntry(int index) {
        return this.items.get(index);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMainMenuIndex(int mainMenuIndex) {
        this.mainMenuIndex = mainMenuIndex;
    }

    public void setOptionsIndex(int optionsIndex) {
        this.optionsIndex = optionsIndex;
    }

    public void setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
    }

    public MainMenuScreen getMainMenuScreen() {
        // The cast throws ClassCastException if the slot holds a different type, and the other
        // typed getters share this rule. Example: after setMainMenuIndex(2), items must hold a
        // MainMenuScreen at position 2 before this getter is called.
        return (MainMenuScreen) getEntry(this.mainMenuIndex);
    }

    public int getMainMenuIndex() {
        return this.mainMenuIndex;
    }

    public OptionsScreen getOptionsScreen() {
        return (OptionsScreen) getEntry(this.optionsIndex);
    }

    public AudioScreen getAudioScreen() {
        return (AudioScreen) getEntry(this.audioIndex);
    }

    public VideoScreen getVideoScreen() {
        return (VideoScreen) getEntry(this.videoIndex);
    }

    public void setScoreIndex(int scoreIndex) {
        this.scoreIndex = scoreIndex;
    }

    public ControlsScreen getControlsScreen() {
        return (ControlsScreen) getEntry(this.controlsIndex);
    }

    public void setNavigationIndex(int navigationIndex) {
        this.navigationIndex = navigationIndex;
    }

    public CreditsScreen getCreditsScreen() {
        return (CreditsScreen) getEntry(this.creditsIndex);
    }

    public ProfileScreen getProfileScreen() {
        return (ProfileScreen) getEntry(this.profileIndex);
    }

    public ScoreScreen getScoreScreen() {
        return (ScoreScreen) getEntry(this.scoreIndex);
    }

    public int getExtraIndex() {
        return this.extraIndex;
    }

    public NavigationScreen getNavigationScreen() {
        return (NavigationScreen) getEntry(this.navigationIndex);
    }

    public int getNavigationIndex() {
        return this.navigationIndex;
    }

    public ListScreen getListScreen() {
        return (ListScreen) getEntry(this.listIndex);
    }

    public List<Object> getItems() {
        return this.items;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public void setControlsIndex(int controlsIndex) {
        this.controlsIndex = controlsIndex;
    }

    public void setCreditsIndex(int creditsIndex) {
        this.creditsIndex = creditsIndex;
    }

    // intentionally does nothing
    public void touch(int index) {
    }

    public void setHelpIndex(int helpIndex) {
        this.helpIndex = helpIndex;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public int getVideoIndex() {
        return this.videoIndex;
    }

    public void setExtraIndex(int extraIndex) {
        this.extraIndex = extraIndex;
    }

    public int getControlsIndex() {
        return this.controlsIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public HelpScreen getHelpScreen() {
        return (HelpScreen) getEntry(this.helpIndex);
    }
}
