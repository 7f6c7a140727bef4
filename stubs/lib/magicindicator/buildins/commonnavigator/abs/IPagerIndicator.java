// Stand-in for the MagicIndicator library (not served): the mark under the selected tab, drawn from
// the titles' bounds and the pager's scroll.
package magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Bounds of each title in the navigator, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
