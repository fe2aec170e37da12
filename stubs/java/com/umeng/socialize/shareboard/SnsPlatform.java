// Stand-in for com.umeng.socialize.shareboard.SnsPlatform (Umeng share SDK, a service not rebuilt
// here), written from the callers in this tree: one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** The label shown on the board: a platform's name, or the showWord given to ShareAction.addButton. */
    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
