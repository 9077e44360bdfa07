/*
 * Callback contract reporting a selected chart position with its x label and y values, or a
 * cancelled selection.
 */
package mbg.chartviews;

import java.util.List;

public interface onChartValueSelectListener {
    void onChartValueSelect(int position, String xIndex, List<Float> yValues);

    void onCancleSelect();
}
