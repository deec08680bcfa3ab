/*
 * Launches MainActivity under Robolectric with device-type and unit extras, then drives
 * History270GraphFragment as the app would. start rebuilds the activity and caches its fragment
 * and chart. The tests push record batches through the fragment's notify methods, then read back
 * the chart's lines, x-axis formatter, checkboxes and detail panel. Taps go through the LineChart
 * stub, which selects a point only on ACTION_UP and only on the first highlight-enabled visible
 * line.
 */
package com.norribex.temconnect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.cem.cemview.linechart.CEMLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norribex.temconnect.entity.DT270gtEntity;
import com.norribex.temconnect.entity.DT270ktEntity;
import com.norribex.temconnect.fragment.History270GraphFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Launches the app as a user would and drives its history graph screen. */
@RunWith(RobolectricTestRunner.class)
public class History270GraphTest {
    /**
     * Set by start, which every test must call first; a second start replaces all three.
     */
    private MainActivity activity;
    private History270GraphFragment fragment;
    private LineChart chart;

    private void start(String deviceType, String tempUnit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Leaving the extra out makes MainActivity fall back to DT-270GT.
        if (deviceType != null) {
            intent.putExtra("deviceType", deviceType);
        }
        intent.putExtra("tempUnit", tempUnit);
        // setup runs the activity through creation to resume, so the fragment, which onCreate
        // commits at once, has its views.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        fragment = (History270GraphFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        chart = ((CEMLineChart) activity.findViewById(R.id.cem_line_chart)).getLineChart();
    }

    private static DT270gtEntity gt(String time, float tmpOut, float humidityOut, float tmpIn, float humidityIn) {
        DT270gtEntity entity = new DT270gtEntity();
        entity.setTime(time);
        entity.setTmpOut(tmpOut);
        entity.setHumidityOut(humidityOut);
        entity.setTmpIn(tmpIn);
        entity.setHumidityIn(humidityIn);
        return entity;
    }

    private static DT270ktEntity kt(String time, float tmpOut1, float tmpOut2, float tmpIn, float humidityIn) {
        DT270ktEntity entity = new DT270ktEntity();
        entity.setTime(time);
        entity.setTmpOut1(tmpOut1);
        entity.setTmpOut2(tmpOut2);
        entity.setTmpIn(tmpIn);
        entity.setHumidityIn(humidityIn);
        return entity;
    }

    /** Two GT records out of order: 12:00 first, then 10:00 with its outer temperature absent. */
    private static List<DT270gtEntity> gtBatch() {
        // Copied into an ArrayList so the fragment gets a resizable list; the second record's -500
        // is the outer temperature that the panel shows as absent.
        return new ArrayList<>(Arrays.asList(gt("2026/01/01 12:00:00", 22.5f, 40, 20, 50),
                gt("2026/01/01 10:00:00", -500, 45, 19.5f, 55)));
    }

    private float[] ys(int line) {
        ILineDataSet set = chart.getLineData().getDataSets().get(line);
        float[] ys = new float[set.getEntryCount()];
        for (int i = 0; i < ys.length; i++) {
            // Every point's x must equal its index, as CEMLineChart.addDatas assigns them.
            assertEquals(i, set.getEntryForIndex(i).getX(), 0);
            ys[i] = set.getEntryForIndex(i).getY();
        }
        return ys;
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /** The detail panel's texts: outer temperature, outer humidity, inner temperature, inner humidity, time. */
    private List<String> panel() {
        return Arrays.asList(text(R.id.select_tempout), text(R.id.select_humidityOut), text(R.id.select_tmpIn),
                text(R.id.select_humidityIn), text(R.id.select_time));
    }

    /**
     * Down then up at one x; the stub reads only the up event's x, mapping 0 to a line's first
     * point and the chart width to its last.
     */
    private void tap(float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 5, 0));
        }
    }

    @Test
    public void startShowsCheckedBoxesHintAndFourLines() {
        start(null, null);
        for (int id : new int[]{R.id.checkBox_out_tem, R.id.checkBox_out_rh, R.id.checkBox_in_tem, R.id.checkBox_in_rh}) {
            assertTrue(((CheckBox) view(id)).isChecked());
        }
        // Before any selection, the no-data hint shows and the value fields are hidden but keep
        // their space.
        assertEquals(View.VISIBLE, view(R.id.select_nodata).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.select_tempout).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.select_time).getVisibility());
        List<String> names = new ArrayList<>();
        for (ILineDataSet set : chart.getLineData().getDataSets()) {
            names.add(set.getLabel() + " " + set.getAxisDependency());
        }
        assertEquals(Arrays.asList("TEMP1 LEFT", "RH1 RIGHT", "TEMP2 LEFT", "RH2 RIGHT"), names);
        // The right axis stays off until a batch arrives, as the next test checks.
        assertFalse(chart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled());

        // Relaunching as DT-270KT reuses the first two checkboxes for the two outer temperatures,
        // so the second line moves to the left axis.
        start("DT-270KT", null);
        assertEquals(activity.getString(R.string.out_tem1), text(R.id.checkBox_out_tem));
        assertEquals(activity.getString(R.string.out_tem2), text(R.id.checkBox_out_rh));
        assertEquals(YAxis.AxisDependency.LEFT, chart.getLineData().getDataSets().get(1).getAxisDependency());
    }

    @Test
    public void gtBatchIsSortedInCelsiusAndTheSameBatchAgainIsIgnoredButASubsetOrNoneReplacesIt() {
        start(null, "C");
        fragment.notify270GTData(gtBatch());
        // Records come out in ascending time, the 10:00 one first, and the -500 reaches the line
        // unchanged.
        assertArrayEquals(new float[]{-500, 22.5f}, ys(0), 0);
        assertArrayEquals(new float[]{45, 40}, ys(1), 0);
        assertArrayEquals(new float[]{19.5f, 20}, ys(2), 0);
        assertArrayEquals(new float[]{55, 50}, ys(3), 0);
        ValueFormatter dates = chart.getXAxis().getValueFormatter();
        // With two points and a two-hour range, x 0 gives minDate and x 1 the full span.
        assertEquals("01/01 10:00", dates.getFormattedValue(0));
        assertEquals("01/01 12:00", dates.getFormattedValue(1));
        assertTrue(chart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled());
        // After data arrives, the first line accepts taps, so the stub selects on it.
        assertTrue(chart.getLineData().getDataSets().get(0).isHighlightEnabled());

        LineData shown = chart.getLineData();
        fragment.notify270GTData(gtBatch());
        // An equal batch, by DT270gtEntity.equals, leaves the chart's LineData object untouched.
        assertSame(shown, chart.getLineData());
        // A batch that is only part of the shown one still replaces it, leaving the 12:00 record
        // alone.
        fragment.notify270GTData(new ArrayList<>(gtBatch().subList(0, 1)));
        assertArrayEquals(new float[]{22.5f}, ys(0), 0);
        fragment.notify270GTData(new ArrayList<DT270gtEntity>());
        assertEquals(0, ys(0).length);
    }

    @Test
    public void ktBatchInFahrenheitConvertsBothOuterTemperaturesAndShowsAbsentSensor() {
        start("DT-270KT", "F");
        fragment.notify270KTData(new ArrayList<>(Arrays.asList(kt("2026/01/02 09:00:00", 25.3f, -300, 0, 60),
                kt("2026/01/02 08:00:00", 10, 20, 30, 40))));
        // Each outer temperature goes through TemUtils.cToF: 10 becomes 50, and 25.3 becomes
        // 77.54, rounded to 77.5. The second outer line's -300 becomes -540 + 32 = -508, while
        // humidity stays as is.
        assertArrayEquals(new float[]{50, 77.5f}, ys(0), 0);
        assertArrayEquals(new float[]{68, -508}, ys(1), 0);
        assertArrayEquals(new float[]{86, 32}, ys(2), 0);
        assertArrayEquals(new float[]{40, 60}, ys(3), 0);

        // Tapping at the full width selects the last point, the 09:00 record; its second outer
        // temperature shows as ---- although the line holds -508.
        tap(chart.getWidth());
        assertEquals(Arrays.asList("77.5°F", "----", "32.0°F", "60.0%RH", "2026/01/02 09:00:00"), panel());
        fragment.notify270KTData(new ArrayList<DT270ktEntity>());
        assertEquals(0, ys(0).length);
    }

    @Test
    public void appendedBatchIsMergedInTimeOrderAndWidensTheRange() {
        start(null, "C");
        fragment.notify270GTData(gtBatch());
        // The 08:00 record lands before the shown batch and the 14:00 one after it, making four
        // points per line.
        fragment.notify270GTAddData(Arrays.asList(gt("2026/01/01 14:00:00", 23, 38, 21, 48),
                gt("2026/01/01 08:00:00", 18, 60, 17, 65)));
        assertArrayEquals(new float[]{18, -500, 22.5f, 23}, ys(0), 0);
        assertArrayEquals(new float[]{65, 55, 50, 48}, ys(3), 0);
        ValueFormatter dates = chart.getXAxis().getValueFormatter();
        assertEquals("01/01 08:00", dates.getFormattedValue(0));
        // Now last is 3 and the range six hours, so x 3 gives 14:00.
        assertEquals("01/01 14:00", dates.getFormattedValue(3));
        tap(0);
        assertEquals(Arrays.asList("18.0°C", "60.0%RH", "17.0°C", "65.0%RH", "2026/01/01 08:00:00"), panel());
    }

    @Test
    public void tapOnTheFirstPointFillsThePanelWithAbsentSensor() {
        start(null, "C");
        fragment.notify270GTData(gtBatch());
        tap(0);
        assertEquals(View.INVISIBLE, view(R.id.select_nodata).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.select_tempout).getVisibility());
        // The 10:00 record's -500 outer temperature shows as ----.
        assertEquals(Arrays.asList("----", "45.0%RH", "19.5°C", "55.0%RH", "2026/01/01 10:00:00"), panel());
    }

    @Test
    public void checkboxHidesItsLineAndAfterASelectionItsValue() {
        start(null, "C");
        fragment.notify270GTData(gtBatch());
        CheckBox outRh = (CheckBox) view(R.id.checkBox_out_rh);
        outRh.performClick();
        assertFalse(chart.getLineData().getDataSets().get(1).isVisible());
        assertEquals(View.INVISIBLE, view(R.id.select_humidityOut).getVisibility());

        tap(0);
        assertEquals(View.GONE, view(R.id.select_humidityOut).getVisibility());
        outRh.performClick();
        assertTrue(chart.getLineData().getDataSets().get(1).isVisible());
        // Checking again shows both the line and its field.
        assertEquals(View.VISIBLE, view(R.id.select_humidityOut).getVisibility());
    }
}
