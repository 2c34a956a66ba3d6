// Stand-in for the IndicatorSeekBar library (not served here): where a moving bar is.
package com.warkiz.widget;

/**
 * The library's SeekParams also carries progress, thumbPosition and tickText.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final float progressFloat;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
