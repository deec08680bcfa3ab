/*
 * Draws a history line chart of four readings for one of two device types, "DT-270GT" or
 * "DT-270KT", and fills a panel with the values of the point a user taps. The host sets the device
 * type, passes a temperature unit in the arguments, and then feeds records through the notify
 * methods. onInitView registers four named lines. Each notify method replaces or extends the
 * stored entity list, sorts it by time and rebuilds every chart point from it. onValueSelected
 * reads the record at the tapped point's x value from that same list, so the list and the chart
 * must stay in step.
 */
package com.norribex.temconnect.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norribex.temconnect.Base.BaseFragment;
import com.norribex.temconnect.R;
import com.norribex.temconnect.entity.DT270gtEntity;
import com.norribex.temconnect.entity.DT270ktEntity;
import com.norribex.temconnect.tools.SortListUtil;
import com.norribex.temconnect.tools.TemUtils;
import com.example.cem.cemview.linechart.CEMLineChart;
import com.example.cem.cemview.linechart.CEMLineChartEnum;
import com.example.cem.cemview.linechart.LineBean;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class History270GraphFragment extends BaseFragment implements OnChartValueSelectedListener, CompoundButton.OnCheckedChangeListener {
    private CEMLineChart cemLineChart;
    private CheckBox checkBox_out_tem;
    private CheckBox checkBox_out_rh;
    private CheckBox checkBox_in_tem;
    private CheckBox checkBox_in_rh;
    /**
     * Records behind the GT chart, kept in ascending time order. The notify methods replace or
     * extend this list, and onValueSelected reads it by index.
     */
    private List<DT270gtEntity> dt270gtEntityList = new ArrayList<>();
    /**
     * Records behind the KT chart, managed exactly like the GT list but by the KT notify methods.
     */
    private List<DT270ktEntity> dt270ktEntityList = new ArrayList<>();
    /**
     * Parses the time strings of the first and last records to set the chart's date range. A
     * string that does not match this pattern throws a ParseException, which the notify methods
     * catch, so no points are drawn.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private TextView select_tempout;//外部温度
    private TextView select_humidityOut;//外部湿度
    private TextView select_humidityIn;//内部湿度
    private TextView select_tmpIn;//内部温度
    private TextView select_time;//时间
    private TextView select_nodata;//无数据选择提示
    /**
     * isCheck1 to isCheck4 mirror the outer temperature, outer humidity, inner temperature and
     * inner humidity check boxes. showAllDataView reads them when the panel is shown for the first
     * time.
     */
    private boolean isCheck1;
    private boolean isCheck2;
    private boolean isCheck3;
    private boolean isCheck4;
    /**
     * "C" selects Celsius. Any other value, including null from a missing bundle key, is treated
     * as Fahrenheit by the "C".equals checks below.
     */
    private String tempUnit = "";
    private TextView temp_tv;//左边文字
    private TextView rh_tv;//右边文字
    /**
     * Stays true until the first point is tapped. While it is true the panel rows stay hidden, and
     * check box changes only record their state.
     */
    private boolean nodataSelect = true;
    private String deviceType;//设备型号

    /**
     * The bundle is kept as the fragment's arguments, so onInitView can read "tempUnit" from it.
     */
    public static History270GraphFragment newInstance(Bundle bundle) {
        History270GraphFragment fragment = new History270GraphFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box toggles the chart line with the matching name and, once the panel is showing,
        // its own panel row.
        switch (buttonView.getId()) {
            case R.id.checkBox_in_rh:
                // Before the first tap the rows stay hidden. The flag below still records the
                // choice, so showAllDataView shows only the checked rows later.
                if (!nodataSelect) {
                    if (isChecked) {
                        select_humidityIn.setVisibility(View.VISIBLE);
                    } else {
                        select_humidityIn.setVisibility(View.GONE);
                    }
                }
                isCheck4 = isChecked;
                // The names passed to checkLine must equal the LineBean names registered in
                // onInitView, or the toggle reaches no line.
                cemLineChart.checkLine("RH2", isChecked);
                break;
            case R.id.checkBox_in_tem:
                if (!nodataSelect) {
                    if (isChecked) {
                        select_tmpIn.setVisibility(View.VISIBLE);
                    } else {
                        select_tmpIn.setVisibility(View.GONE);
                    }
                }
                isCheck3 = isChecked;
                cemLineChart.checkLine("TEMP2", isChecked);
                break;
            case R.id.checkBox_out_rh:
                if (!nodataSelect) {
                    if (isChecked) {
                        select_humidityOut.setVisibility(View.VISIBLE);
                    } else {
                        select_humidityOut.setVisibility(View.GONE);
                    }
                }
                isCheck2 = isChecked;
                cemLineChart.checkLine("RH1", isChecked);
                break;
            case R.id.checkBox_out_tem:
                if (!nodataSelect) {
                    if (isChecked) {
                        select_tempout.setVisibility(View.VISIBLE);
                    } else {
                        select_tempout.setVisibility(View.GONE);
                    }
                }
                isCheck1 = isChecked;
                cemLineChart.checkLine("TEMP1", isChecked);
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment270_historygraph;
    }

    @Override
    public void onInitView() {
        // Without arguments tempUnit stays "", which the unit checks treat as Fahrenheit.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tempUnit = bundle.getString("tempUnit");
        }
        checkBox_out_tem = (CheckBox) findViewById(R.id.checkBox_out_tem);
        checkBox_out_rh = (CheckBox) findViewById(R.id.checkBox_out_rh);
        checkBox_in_tem = (CheckBox) findViewById(R.id.checkBox_in_tem);
        checkBox_in_rh = (CheckBox) findViewById(R.id.checkBox_in_rh);

        // The boxes are checked before the listener is attached, so onCheckedChanged does not run
        // while cemLineChart is still null. That is also why the four flags are set directly here.
        checkBox_out_tem.setChecked(true);
        checkBox_out_rh.setChecked(true);
        checkBox_in_tem.setChecked(true);
        checkBox_in_rh.setChecked(true);
        isCheck1 = true;
        isCheck2 = true;
        isCheck3 = true;
        isCheck4 = true;
        checkBox_out_tem.setOnCheckedChangeListener(this);
        checkBox_out_rh.setOnCheckedChangeListener(this);
        checkBox_in_tem.setOnCheckedChangeListener(this);
        checkBox_in_rh.setOnCheckedChangeListener(this);

        select_tempout = (TextView) findViewById(R.id.select_tempout);
        select_humidityOut = (TextView) findViewById(R.id.select_humidityOut);
        select_humidityIn = (TextView) findViewById(R.id.select_humidityIn);
        select_tmpIn = (TextView) findViewById(R.id.select_tmpIn);
        select_time = (TextView) findViewById(R.id.select_time);
        select_nodata = (TextView) findViewById(R.id.select_nodata);
        temp_tv = (TextView) findViewById(R.id.temp_tv);
        rh_tv = (TextView) findViewById(R.id.rh_tv);
        // Uses INVISIBLE rather than GONE, so the panel keeps its space and shows only the no-data
        // hint until the first tap.
        hideAllDataView();

        cemLineChart = (CEMLineChart) findViewById(R.id.cem_line_chart);
        cemLineChart.setBackgroundColor(getResources().getColor(R.color.white));
        cemLineChart.getLineChart().setGridBackgroundColor(getResources().getColor(R.color.white));
        cemLineChart.setDrawValues(false);
        cemLineChart.setDrawCircles(true);
        cemLineChart.setShowMode(2);
        cemLineChart.setLineType(CEMLineChartEnum.History);
        cemLineChart.setChartEnum(CEMLineChartEnum.FormatterDate);
        cemLineChart.setLeftPrecision(1);
        cemLineChart.getLineChart().setDoubleTapToZoomEnabled(false);
        List<LineBean> list = new ArrayList<>();
        // Unit label for the temperature lines, chosen with the same "C" test used everywhere
        // else.
        String temp_unit = getString("C".equals(tempUnit) ? R.string.unit_c : R.string.unit_f);
        // deviceType must be set through setDeviceType before the view is built, since a null
        // value throws here and in onValueSelected.
        if (deviceType.equals("DT-270GT")) {
            // For the GT device, outer and inner temperatures go on the left axis and both
            // humidities go on the right axis.
            select_tempout.setText(R.string.out_tem);
            select_humidityOut.setText(R.string.out_rh);
            list.add(new LineBean("TEMP1", temp_unit, getResources().getColor(R.color.color_tmpOut), CEMLineChartEnum.Left));
            list.add(new LineBean("RH1", "RH%", getResources().getColor(R.color.color_humidityOut), CEMLineChartEnum.Right));
            list.add(new LineBean("TEMP2", temp_unit, getResources().getColor(R.color.color_tmpIn), CEMLineChartEnum.Left));
            list.add(new LineBean("RH2", "RH%", getResources().getColor(R.color.color_humidityIn), CEMLineChartEnum.Right));
        } else if (deviceType.equals("DT-270KT")) {
            // For the KT device, the second outer value is a temperature. Its RH1 line therefore
            // goes on the left axis with the other temperatures, its panel row and check box are
            // relabelled, and the side axis titles are hidden.
            select_tempout.setText(R.string.out_tem1);
            select_humidityOut.setText(R.string.out_tem2);
            list.add(new LineBean("TEMP1", temp_unit, getResources().getColor(R.color.color_tmpOut), CEMLineChartEnum.Left));
            list.add(new LineBean("RH1", "RH%", getResources().getColor(R.color.color_humidityOut), CEMLineChartEnum.Left));
            list.add(new LineBean("TEMP2", temp_unit, getResources().getColor(R.color.color_tmpIn), CEMLineChartEnum.Left));
            list.add(new LineBean("RH2", "RH%", getResources().getColor(R.color.color_humidityIn), CEMLineChartEnum.Right));
            checkBox_out_tem.setText(R.string.out_tem1);
            checkBox_out_rh.setText(R.string.out_tem2);
            temp_tv.setVisibility(View.INVISIBLE);
            rh_tv.setVisibility(View.INVISIBLE);
        }
        // Clears whatever the chart held; notify270KTData calls this even when its batch is empty.
        cemLineChart.getRightSpinnerView().setVisibility(View.INVISIBLE);
        cemLineChart.getLeftSpinnerView().setVisibility(View.INVISIBLE);
        cemLineChart.setLineBeanList(list);
        cemLineChart.getLineChart().setOnChartValueSelectedListener(this);
        cemLineChart.getLeftShowLineView().setVisibility(View.GONE);
        cemLineChart.getLineChart().getAxis(YAxis.AxisDependency.LEFT);
        // The right axis stays off while the chart is empty. Each notify method turns it back on
        // once it has records to draw.
        cemLineChart.rightYEnable(false);
        cemLineChart.notifyDataChanged();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The x value of the point is used directly as the index into the entity list, so chart x
        // must follow the stored list order. Every x from zero, the first record, fills the panel.
        int position = (int) e.getX();
        // A negative x is ignored and the panel keeps its last values.
        if (position >= 0) {
            // The first tap replaces the placeholder with the rows whose boxes are checked.
            if (nodataSelect) {
                showAllDataView();
            }
            // Chooses the unit suffix. It is compared with the Fahrenheit label below to decide
            // whether to convert the stored value.
            String temp = "C".equals(tempUnit) ? getString(R.string.unit_c) : getString(R.string.unit_f);
            if (deviceType.equals("DT-270GT")) {
                //绑定弹框的数据
                if (dt270gtEntityList.get(position).getTmpOut() == -50 * 10) {
                    select_tempout.setText("----");
                } else {
                    // Only temperatures go through cToF. The humidity rows below show the stored
                    // number with the humidity suffix in either unit.
                    if (temp.equals(getString(R.string.unit_f))) {
                        select_tempout.setText(TemUtils.cToF(dt270gtEntityList.get(position).getTmpOut()) + temp);
                    } else {
                        select_tempout.setText(dt270gtEntityList.get(position).getTmpOut() + temp);
                    }
                }
                select_humidityOut.setText(dt270gtEntityList.get(position).getHumidityOut() + getString(R.string.parameter_rh2));
                select_humidityIn.setText(dt270gtEntityList.get(position).getHumidityIn() + getString(R.string.parameter_rh2));
                // The inner temperature uses the same -500 placeholder test as the outer one.
                if (dt270gtEntityList.get(position).getTmpIn() == -50 * 10) {
                    select_tmpIn.setText("----");
                } else {
                    if (temp.equals(getString(R.string.unit_f))) {
                        select_tmpIn.setText(TemUtils.cToF(dt270gtEntityList.get(position).getTmpIn()) + temp);
                    } else {
                        select_tmpIn.setText(dt270gtEntityList.get(position).getTmpIn() + temp);
                    }
                }
                // Shows the record's time string exactly as stored.
                select_time.setText(dt270gtEntityList.get(position).getTime());
            } else if (deviceType.equals("DT-270KT")) {
                //绑定弹框的数据
                if (dt270ktEntityList.get(position).getTmpOut1() == -30 * 10) {
                    select_tempout.setText("----");
                } else {
                    if (temp.equals(getString(R.string.unit_f))) {
                        select_tempout.setText(TemUtils.cToF(dt270ktEntityList.get(position).getTmpOut1()) + temp);
                    } else {
                        select_tempout.setText(dt270ktEntityList.get(position).getTmpOut1() + temp);
                    }
                }
                // On the KT device this row holds the second outer temperature, so it gets the
                // same placeholder test and unit conversion as the other temperatures.
                if (dt270ktEntityList.get(position).getTmpOut2() == -30 * 10) {
                    select_humidityOut.setText("----");
                } else {
                    if (temp.equals(getString(R.string.unit_f))) {
                        select_humidityOut.setText(TemUtils.cToF(dt270ktEntityList.get(position).getTmpOut2()) + temp);
                    } else {
                        select_humidityOut.setText(dt270ktEntityList.get(position).getTmpOut2() + temp);
                    }
                }
                // Inner humidity is the KT device's only humidity reading and is shown without
                // conversion.
                select_humidityIn.setText(dt270ktEntityList.get(position).getHumidityIn() + getString(R.string.parameter_rh2));
                if (dt270ktEntityList.get(position).getTmpIn() == -30 * 10) {
                    select_tmpIn.setText("----");
                } else {
                    if (temp.equals(getString(R.string.unit_f))) {
                        select_tmpIn.setText(TemUtils.cToF(dt270ktEntityList.get(position).getTmpIn()) + temp);
                    } else {
                        select_tmpIn.setText(dt270ktEntityList.get(position).getTmpIn() + temp);
                    }
                }
                select_time.setText(dt270ktEntityList.get(position).getTime());
            }
        }
    }

    /**
     * Clearing a selection leaves the panel showing the last tapped values.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * 显示所有弹框数据
     */
    private void showAllDataView() {
        // Each row is shown only if its box is checked. GONE lets the remaining rows close up.
        if (isCheck1) {
            select_tempout.setVisibility(View.VISIBLE);
        } else {
            select_tempout.setVisibility(View.GONE);
        }
        if (isCheck2) {
            select_humidityOut.setVisibility(View.VISIBLE);
        } else {
            select_humidityOut.setVisibility(View.GONE);
        }
        if (isCheck3) {
            select_tmpIn.setVisibility(View.VISIBLE);
        } else {
            select_tmpIn.setVisibility(View.GONE);
        }
        if (isCheck4) {
            select_humidityIn.setVisibility(View.VISIBLE);
        } else {
            select_humidityIn.setVisibility(View.GONE);
        }
        select_time.setVisibility(View.VISIBLE);
        select_nodata.setVisibility(View.INVISIBLE);
        // From now on onCheckedChanged shows and hides rows directly.
        nodataSelect = false;
    }

    /**
     * 隐藏所有弹框数据
     */
    private void hideAllDataView() {
        // Called from onInitView only; nodataSelect is never set back to true.
        select_tempout.setVisibility(View.INVISIBLE);
        select_humidityOut.setVisibility(View.INVISIBLE);
        select_tmpIn.setVisibility(View.INVISIBLE);
        select_humidityIn.setVisibility(View.INVISIBLE);
        select_time.setVisibility(View.INVISIBLE);
        select_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the GT records with a new batch and redraws the chart from it. If the batch holds
     * the same records already stored, the chart is left as it is.
     */
    public void notify270GTData(List<DT270gtEntity> dt270gtEntityList) {
        //新来的数据和之前的数据集合如果相同，直接返回
        if (this.dt270gtEntityList.size() == dt270gtEntityList.size() && this.dt270gtEntityList.containsAll(dt270gtEntityList)) {
            return;
        }
        this.dt270gtEntityList.clear();
        // Sorts the incoming list by its time field in ascending order before copying it. The
        // first and last entries then give the date range, and x positions match the stored order.
        SortListUtil.sort(dt270gtEntityList, "time", "asc");
        this.dt270gtEntityList.addAll(dt270gtEntityList);
        // For an empty batch the stored list has already been cleared above.
        if (dt270gtEntityList != null && dt270gtEntityList.size() > 0) {
            try {
                cemLineChart.clearAllData();
                cemLineChart.rightYEnable(true);
                // A parse failure here skips all point drawing. The chart was cleared on the
                // previous line, so it stays empty.
                Date minDate = formatter.parse(dt270gtEntityList.get(0).getTime());
                Date maxDate = formatter.parse(dt270gtEntityList.get(dt270gtEntityList.size() - 1).getTime());
                cemLineChart.setDate(minDate, maxDate);
                if (dt270gtEntityList == null || dt270gtEntityList.size() == 0)
                    return;
                // Axis titles follow the current unit: temperature on the left, humidity on the
                // right.
                cemLineChart.setLeftUnit("C".equals(tempUnit) ? getString(R.string.unit_c) : getString(R.string.unit_f), getResources().getColor(R.color.home_blue));
                cemLineChart.setRightUnit(getString(R.string.parameter_rh), getResources().getColor(R.color.home_blue));
                // Each record adds one point to each line. The arguments follow the order in which
                // the lines were listed in onInitView: TEMP1, RH1, TEMP2, RH2.
                for (int i = 0; i < dt270gtEntityList.size(); i++) {
                    if ("C".equals(tempUnit)) {
                        cemLineChart.addDatas(dt270gtEntityList.get(i).getTmpOut(),
                                dt270gtEntityList.get(i).getHumidityOut(),
                                dt270gtEntityList.get(i).getTmpIn(),
                                dt270gtEntityList.get(i).getHumidityIn());
                    } else {
                        // In Fahrenheit mode only the two temperatures are converted; the
                        // humidities are passed unchanged.
                        cemLineChart.addDatas(TemUtils.cToF(dt270gtEntityList.get(i).getTmpOut()),
                                dt270gtEntityList.get(i).getHumidityOut(),
                                TemUtils.cToF(dt270gtEntityList.get(i).getTmpIn()),
                                dt270gtEntityList.get(i).getHumidityIn());
                    }
                }
                cemLineChart.notifyDataChanged();
                // Turns on highlighting for the first data set only, so taps on the chart resolve
                // to points of that line.
                cemLineChart.getLineChart().getLineData().getDataSets().get(0).setHighlightEnabled(true);
            } catch (Exception e) {

            }
        } else {
            // An empty batch empties the chart too, so no point outlives its record.
            cemLineChart.clearAllData();
            cemLineChart.notifyDataChanged();
        }
    }

    /**
     * Replaces the KT records with a new batch and redraws the chart. Unlike the GT method there
     * is no early return for an unchanged batch, so every call redraws the chart.
     */
    public void notify270KTData(List<DT270ktEntity> dt270ktEntityList) {
        this.dt270ktEntityList.clear();
        // Sorts the batch by time in ascending order so that the date range and the x indexes
        // match the stored list.
        SortListUtil.sort(dt270ktEntityList, "time", "asc");
        this.dt270ktEntityList.addAll(dt270ktEntityList);
        if (dt270ktEntityList != null && dt270ktEntityList.size() > 0) {
            try {
                cemLineChart.clearAllData();
                cemLineChart.rightYEnable(true);
                Date minDate = formatter.parse(dt270ktEntityList.get(0).getTime());
                Date maxDate = formatter.parse(dt270ktEntityList.get(dt270ktEntityList.size() - 1).getTime());
                cemLineChart.setDate(minDate, maxDate);
                if (dt270ktEntityList == null || dt270ktEntityList.size() == 0)
                    return;
                cemLineChart.setLeftUnit("C".equals(tempUnit) ? getString(R.string.unit_c) : getString(R.string.unit_f), getResources().getColor(R.color.home_blue));
                cemLineChart.setRightUnit(getString(R.string.parameter_rh), getResources().getColor(R.color.home_blue));
                for (int i = 0; i < dt270ktEntityList.size(); i++) {
                    if ("C".equals(tempUnit)) {
                        // KT arguments are the first outer temperature, second outer temperature,
                        // inner temperature and inner humidity, in the order of the registered
                        // lines.
                        cemLineChart.addDatas(dt270ktEntityList.get(i).getTmpOut1(),
                                dt270ktEntityList.get(i).getTmpOut2(),
                                dt270ktEntityList.get(i).getTmpIn(),
                                dt270ktEntityList.get(i).getHumidityIn());
                    } else {
                        // In Fahrenheit mode three temperatures are converted; only the inner
                        // humidity passes through unchanged.
                        cemLineChart.addDatas(TemUtils.cToF(dt270ktEntityList.get(i).getTmpOut1()),
                                TemUtils.cToF(dt270ktEntityList.get(i).getTmpOut2()),
                                TemUtils.cToF(dt270ktEntityList.get(i).getTmpIn()),
                                dt270ktEntityList.get(i).getHumidityIn());
                    }
                }
                cemLineChart.notifyDataChanged();
                cemLineChart.getLineChart().getLineData().getDataSets().get(0).setHighlightEnabled(true);
            } catch (Exception e) {

            }
        } else {
            // An empty batch empties the chart too, so no point outlives its record.
            cemLineChart.clearAllData();
            cemLineChart.notifyDataChanged();
        }
    }

    /**
     * Adds a GT batch to the records already held instead of replacing them, then re-sorts the
     * whole list and redraws every point. A tapped x therefore still indexes the merged list.
     */
    public void notify270GTAddData(List<DT270gtEntity> dt270gtEntityList) {
        this.dt270gtEntityList.addAll(dt270gtEntityList);
        // The merged list is re-sorted, so records from an earlier batch can fall after newer ones
        // and get new x positions.
        SortListUtil.sort(this.dt270gtEntityList, "time", "asc");
        try {
            if (this.dt270gtEntityList != null && this.dt270gtEntityList.size() > 0) {
                cemLineChart.clearAllData();
                cemLineChart.rightYEnable(true);
                Date minDate = formatter.parse(this.dt270gtEntityList.get(0).getTime());
                Date maxDate = formatter.parse(this.dt270gtEntityList.get(this.dt270gtEntityList.size() - 1).getTime());
                cemLineChart.setDate(minDate, maxDate);
                // Axis titles are set again after clearAllData, using the same rules as
                // notify270GTData.
                cemLineChart.setLeftUnit("C".equals(tempUnit) ? getString(R.string.unit_c) : getString(R.string.unit_f), getResources().getColor(R.color.home_blue));
                cemLineChart.setRightUnit(getString(R.string.parameter_rh), getResources().getColor(R.color.home_blue));
                // The chart is rebuilt from the whole merged list, so its x values follow the
                // stored order.
                for (int i = 0; i < this.dt270gtEntityList.size(); i++) {
                    if ("C".equals(tempUnit)) {
                        cemLineChart.addDatas(this.dt270gtEntityList.get(i).getTmpOut(),
                                this.dt270gtEntityList.get(i).getHumidityOut(),
                                this.dt270gtEntityList.get(i).getTmpIn(),
                                this.dt270gtEntityList.get(i).getHumidityIn());
                    } else {
                        cemLineChart.addDatas(TemUtils.cToF(this.dt270gtEntityList.get(i).getTmpOut()),
                                this.dt270gtEntityList.get(i).getHumidityOut(),
                                TemUtils.cToF(this.dt270gtEntityList.get(i).getTmpIn()),
                                this.dt270gtEntityList.get(i).getHumidityIn());
                    }
                }
                cemLineChart.notifyDataChanged();
                cemLineChart.getLineChart().getLineData().getDataSets().get(0).setHighlightEnabled(true);
                // Resets any zoom or pan so the whole rebuilt range is in view after the merge.
                cemLineChart.getLineChart().fitScreen();
            }
        } catch (Exception e) {

        }
    }

    /**
     * KT version of the append path: it merges the batch, re-sorts by time and rebuilds the chart
     * from every stored record.
     */
    public void notify270KTAddData(List<DT270ktEntity> dt270ktEntityList) {
        this.dt270ktEntityList.addAll(dt270ktEntityList);
        // After this sort the first and last records give the date range passed to setDate.
        SortListUtil.sort(this.dt270ktEntityList, "time", "asc");
        try {
            if (this.dt270ktEntityList != null && this.dt270ktEntityList.size() > 0) {
                cemLineChart.clearAllData();
                cemLineChart.rightYEnable(true);
                Date minDate = formatter.parse(this.dt270ktEntityList.get(0).getTime());
                Date maxDate = formatter.parse(this.dt270ktEntityList.get(this.dt270ktEntityList.size() - 1).getTime());
                cemLineChart.setDate(minDate, maxDate);
                cemLineChart.setLeftUnit("C".equals(tempUnit) ? getString(R.string.unit_c) : getString(R.string.unit_f), getResources().getColor(R.color.home_blue));
                cemLineChart.setRightUnit(getString(R.string.parameter_rh), getResources().getColor(R.color.home_blue));
                for (int i = 0; i < this.dt270ktEntityList.size(); i++) {
                    if ("C".equals(tempUnit)) {
                        cemLineChart.addDatas(this.dt270ktEntityList.get(i).getTmpOut1(),
                                this.dt270ktEntityList.get(i).getTmpOut2(),
                                this.dt270ktEntityList.get(i).getTmpIn(),
                                this.dt270ktEntityList.get(i).getHumidityIn());
                    } else {
                        // Same conversion rule as notify270KTData: three temperatures are
                        // converted and the inner humidity is not.
                        cemLineChart.addDatas(TemUtils.cToF(this.dt270ktEntityList.get(i).getTmpOut1()),
                                TemUtils.cToF(this.dt270ktEntityList.get(i).getTmpOut2()),
                                TemUtils.cToF(this.dt270ktEntityList.get(i).getTmpIn()),
                                this.dt270ktEntityList.get(i).getHumidityIn());
                    }
                }
                cemLineChart.notifyDataChanged();
                cemLineChart.getLineChart().getLineData().getDataSets().get(0).setHighlightEnabled(true);
                // Resets zoom so the full merged range is shown, as in the GT append method.
                cemLineChart.getLineChart().fitScreen();
            }
        } catch (Exception e) {

        }
    }
}
