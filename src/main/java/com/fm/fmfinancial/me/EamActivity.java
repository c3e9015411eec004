/*
 * Shows a breakdown of one user's assets. The data comes from a NewUser that the launching Intent
 * passes under the key "user". initData reads that user into a field, then fills the amount texts
 * and a date line, and builds a three-slice pie chart with the total in its center. setData,
 * showChart and getPieData all read the shared field, so they must run after it is assigned.
 * Several labels are sums of the same getters, so each summed figure agrees with its parts on
 * screen and with the matching pie slice.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Description: 资产统计
 */

public class EamActivity extends BaseActivity {

    @BindView(R.id.touzi_shouyi_text1)
    TextView touziShouyiText1;
    @BindView(R.id.licai_shouyi_text1)
    TextView licaiShouyiText1;
    @BindView(R.id.hongbao_shouyi_text1)
    TextView hongbaoShouyiText1;
    @BindView(R.id.hongbao_benjin_text1)
    TextView hongbaoBenjinText1;
    @BindView(R.id.jiaxi_shouyi1)
    TextView jiaxiShouyi1;
    @BindView(R.id.leijitouzi1)
    TextView leijitouzi1;
    @BindView(R.id.leijishouyi1)
    TextView leijishouyi1;
    @BindView(R.id.leijichongzhi1)
    TextView leijichongzhi1;
    @BindView(R.id.leijitixian1)
    TextView leijitixian1;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.chiyou_textview)
    TextView chiyouTextview;
    @BindView(R.id.keyong_textview)
    TextView keyongTextview;
    @BindView(R.id.tixian_textview)
    TextView tixianTextview;
    @BindView(R.id.daishou_benjin1)
    TextView daishouBenjin1;
    @BindView(R.id.daishou_lixi1)
    TextView daishouLixi1;
    @BindView(R.id.date_textview)
    TextView dateTextview;
    @BindView(R.id.picChart)
    PieChart pieChart;
    @BindView(R.id.no_zican)
    TextView noZican;
    /**
     * Assigned in initData before any other method reads it.
     */
    private NewUser user;
    private double sum;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_eam);
    }

    @Override
    public void initData() {
        super.initData();

        // The extra must hold a NewUser; any other serializable type makes this cast throw
        // ClassCastException.
        user = (NewUser) getIntent().getSerializableExtra("user");
        // The "no assets" notice is shown for a total of zero or less.
        if (user.getTotalBlance() <= 0) {
            noZican.setVisibility(View.VISIBLE);
        }
        setTitle();
        setData();
        // The count of 3 matches the three entries and the three colors that getPieData builds.
        showChart(pieChart, getPieData(3, user));

    }

    /**
     * 设置ui代码
     */
    private void setData() {

        // 待收金额
        chiyouTextview.setText(String.format("%.2f", user.getAccruedCharges() + user.getAccruedInterest()));
        // 可用余额
        keyongTextview.setText(String.format("%.2f", user.getBalance()));
        // 在提现金额
        tixianTextview.setText(String.format("%.2f", user.getDrawingMoney()));
        // 投资收益
        touziShouyiText1.setText(String.format("%.2f", user.getCumulativeInterest() + user.getRedEnvelopeIncome() + user.getInterestIncome()));
        // 理财收益
        licaiShouyiText1.setText(String.format("%.2f", user.getCumulativeInterest()));
        // 待收本金
        daishouBenjin1.setText(String.format("%.2f", user.getAccruedCharges()));
        //  待收利息
        daishouLixi1.setText(String.format("%.2f", user.getAccruedInterest()));
        //  红包收益
        hongbaoShouyiText1.setText(String.format("%.2f", user.getRedEnvelopeIncome() + user.getInterestIncome()));
        //  红包本金
        hongbaoBenjinText1.setText(String.format("%.2f", user.getRedEnvelopeIncome()));
        //  加息收益
        jiaxiShouyi1.setText(String.format("%.2f", user.getInterestIncome()));

        // 注册  加入
        dateTextview.setText(getStrTime1(user.getRegistDate()) + "注册,已加入星辰理财" + user.getJoinDays() + "天");

        // 累计投资
        leijitouzi1.setText(String.format("%.2f", user.getCumulativeInvest()));
        // 累计收益
        leijishouyi1.setText(String.format("%.2f", user.getCumulativeInterest()));
        // 累计充值
        leijichongzhi1.setText(String.format("%.2f", user.getCumulativeRecharge()));
        // 累计提现
        leijitixian1.setText(String.format("%.2f", user.getCumulativeDraw()));


    }

    /**
     * Normalizes a date string to yyyy-MM-dd by parsing it and reformatting it with the same
     * pattern. A month or day written with one digit comes back zero-padded, and any text after
     * the date part, such as a time, is dropped because parse stops once the pattern is matched.
     * On a ParseException it prints the stack trace and returns null.
     */
    public static String getStrTime1(String cc_time) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            re_StrTime = sdf.format(sdf.parse(cc_time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }

    /**
     * 设置顶部标题栏
     */
    private void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.zichan_tongji));

    }

    /**
     * Reached through the view binder's debounced listener on the back button; it closes this
     * screen.
     */
    @OnClick(R.id.leftButton)
    public void onViewClicked() {
        finish();
    }

    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleRadius(60f);// 中间圆的半径占比
        pieChart.setDescription("");// 去掉pie右下角无用文字
        pieChart.setDrawCenterText(true);// 是否写入文字
        // 是否开启绘制中心空洞
        pieChart.setDrawHoleEnabled(true);
        // 设置初始旋转角度
        pieChart.setRotationAngle(90);
        // 设置pie图是否可以手动旋转
        pieChart.setRotationEnabled(false);
        // 设置pie图触摸事件
        pieChart.setTouchEnabled(false);
        // 设置是否使用百分比
        pieChart.setUsePercentValues(false);
        // With grouping off, a total of 12345.67 is written as 12345.67 rather than 12,345.67; the
        // default instance keeps at most three fraction digits, so 10.1234 becomes 10.123.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        //中心文字 ,总资产
        pieChart.setCenterText(nf.format(user.getTotalBlance()) + "\n总资产(元)");
        pieChart.setData(pieData);

        Legend mLegend = pieChart.getLegend();// 设置标示
        // With the legend hidden and the x labels empty, the slices are told apart only by color.
        mLegend.setEnabled(false);//不显示

        //加载动画
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Builds chart data from count empty x labels and exactly three y entries: pending principal
     * plus interest, available balance, and the amount being withdrawn, at x indices 0, 1 and 2.
     * The doubles are narrowed to float, so amounts with more than about seven significant digits
     * are rounded in the chart.
     */
    private PieData getPieData(int count, NewUser user) {
        ArrayList<String> xValues = new ArrayList<String>();

        for (int i = 0; i < count; i++) {
            xValues.add("");
        }

        // yVals用来表示封装每个饼块的实际数据
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        // Same sum as the figure in chiyouTextview; for example, 1000 in principal and 35.5 in
        // interest give a slice of 1035.5.
        float pendingAssets = (float) (user.getAccruedCharges() + user.getAccruedInterest());//待收资产
        float availableBalance = (float) user.getBalance();//可用余额
        float withdrawingAssets = (float) user.getDrawingMoney();//在提现资产

        yValues.add(new Entry(pendingAssets, 0));
        yValues.add(new Entry(availableBalance, 1));
        yValues.add(new Entry(withdrawingAssets, 2));


        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "总资产");
        pieDataSet.setSliceSpace(0f);//设置个饼状图之间的距离

        // Colors are applied by position: the first goes to the pending slice, the second to the
        // available balance, the third to the withdrawing slice.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // 饼图颜色
        colors.add(getResources().getColor(R.color.geren_color1));
        colors.add(getResources().getColor(R.color.geren_color2));
        colors.add(getResources().getColor(R.color.bottom_select_text));
        pieDataSet.setValueTextColor(getResources().getColor(R.color.transparen));//饼上数值字体颜色
        pieDataSet.setColors(colors);

        // Each Entry's second argument is an index into xValues, which pairs every slice with one
        // of the empty labels.
        return new PieData(xValues, pieDataSet);
    }

}
