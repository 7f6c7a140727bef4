// Stand-in for the MagicIndicator library (not served): a tab title, told when its page is
// selected and how far the pager has moved towards or away from it.
package magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** enterPercent goes from 0 to 1 as the pager scrolls onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent);

    /** leavePercent goes from 0 to 1 as the pager scrolls off this title's page. */
    void onLeave(int index, int totalCount, float leavePercent);
}
