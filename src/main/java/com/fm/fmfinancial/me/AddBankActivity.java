/*
 * Runs a screen that binds a bank card to the user's account. It loads bank names and a
 * province-and-city tree from the server, then lets the user pick from them in list dialogs. It
 * checks the card number against a Luhn check digit and posts the binding. initData starts both
 * loads, whose results put the first entry in each label and set yinhangCode, kaihuShengCode and
 * kaihuShiCode; the dialogs overwrite these on selection and addBank sends them. Network callbacks
 * arrive off the main thread and pass view work to runOnUiThread.
 */
package com.fm.fmfinancial.me;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.RecycleViewDivider;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AddBankActivity extends BaseActivity {

    /**
     * Card holder's name from the "realName" intent extra, shown read-only in textviewChikaren2.
     */
    private String realName;
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.down_icon)
    ImageView downIcon;
    @BindView(R.id.bank_name_text)
    TextView bankNameText;
    @BindView(R.id.yinhang_zhanghao_edit)
    EditText yinhangZhanghaoEdit;
    @BindView(R.id.kaihusheng_name_text)
    TextView kaihushengNameText;
    @BindView(R.id.sheng_down_icon)
    ImageView shengDownIcon;
    @BindView(R.id.kaihushi_name_text)
    TextView kaihushiNameText;
    @BindView(R.id.shi_down_icon)
    ImageView shiDownIcon;
    @BindView(R.id.kaihu_zhihang_edit)
    EditText kaihuZhihangEdit;
    @BindView(R.id.textview_chikaren2)
    TextView textviewChikaren2;
    @BindView(R.id.bing_button)
    Button bingButton;
    private MyProgress myProgress;
    /**
     * Local bank names used when the server list can't be loaded. Only index 0 is read, together
     * with bankCodeMap, to set the fallback label and code.
     */
    String[] bankNameList = { "中国银行", "工商银行", "农业银行", "交通银行", "广发银行", "深圳发展银行", "建设银行", "上海浦东发展银行", "浙江泰隆商业银行", "招商银行", "中国邮政储蓄银行", "中国民生银行", "兴业银行", "广东发展银行", "中信银行", "华夏银行", "中国光大银行", "北京银行", "上海银行", "天津银行", "大连银行", "杭州银行", "宁波银行", "厦门银行", "广州银行", "平安银行", "浙商银行", "上海农村商业银行", "重庆银行", "江苏银行", "北京农村商业银行" };
    /**
     * Per-province lists of city names; initData files each under its province name in map.
     */
    String[] beijing = { "东城区", "西城区", "崇文区", "宣武区", "朝阳区", "丰台区", "石景山区", "海淀区", "门头沟区", "房山区", "通州区", "顺义区", "昌平区", "大兴区", "平谷区", "怀柔区", "密云县", "延庆县" };
    String[] guangdong = { "广州", "深圳", "珠海", "汕头", "韶关", "佛山", "江门", "湛江", "茂名", "肇庆", "惠州", "梅州", "汕尾", "河源", "阳江", "清远", "东莞", "中山", "潮州", "揭阳", "云浮" };
    String[] shanghai = { "浦东", "杨浦", "徐汇", "静安", "卢湾", "黄浦", "普陀", "闸北", "虹口", "长宁", "宝山", "闵行", "嘉定", "金山", "松江", "青浦", "崇明", "奉贤", "南汇" };
    String[] tianjian = { "天津" };
    String[] chongqing = { "重庆" };
    String[] liaoning = { "沈阳", "大连", "鞍山", "抚顺", "本溪", "丹东", "锦州", "营口", "阜新", "辽阳", "盘锦", "铁岭", "朝阳", "葫芦岛" };
    String[] jiangsu = { "南京", "苏州", "无锡", "常州", "镇江", "南通", "泰州", "扬州", "盐城", "连云港", "徐州", "淮安", "宿迁" };
    String[] hubei = { "武汉", "黄石", "十堰", "荆州", "宜昌", "襄樊", "鄂州", "荆门", "孝感", "黄冈", "咸宁", "随州", "恩施土家族苗族自治州", "仙桃", "天门", "潜江", "神农架林区" };
    String[] sichuan = { "成都", "自贡", "攀枝花", "泸州", "德阳", "绵阳", "广元", "遂宁", "内江", "乐山", "南充", "眉山", "宜宾", "广安", "达州", "雅安", "巴中", "资阳", "阿坝藏族羌族自治州", "甘孜藏族自治州", "凉山彝族自治州" };
    String[] shanxi = { "西安", "铜川", "宝鸡", "咸阳", "渭南", "延安", "汉中", "榆林", "安康", "商洛" };
    String[] hebei = { "石家庄", "唐山", "秦皇岛", "邯郸", "邢台", "保定", "张家口", "承德", "沧州", "廊坊", "衡水" };
    String[] sanxi = { "太原", "大同", "阳泉", "长治", "晋城", "朔州", "晋中", "运城", "忻州", "临汾", "吕梁" };
    String[] henan = { "郑州", "开封", "洛阳", "平顶山", "安阳", "鹤壁", "新乡", "焦作", "濮阳", "许昌", "漯河", "三门峡", "南阳", "商丘", "信阳", "周口", "驻马店" };
    String[] jilin = { "长春", "吉林", "四平", "辽源", "通化", "白山", "松原", "白城", "延边朝鲜族自治州" };
    String[] heilongjiang = { "哈尔滨", "齐齐哈尔", "鹤岗", "双鸭山", "鸡西", "大庆", "伊春", "牡丹江", "佳木斯", "七台河", "黑河", "绥化", "大兴安岭地区" };
    String[] neimenggu = { "呼和浩特", "包头", "乌海", "赤峰", "通辽", "鄂尔多斯", "呼伦贝尔", "巴彦淖尔", "乌兰察布", "锡林郭勒盟", "兴安盟", "阿拉善盟" };
    String[] shandong = { "济南", "青岛", "淄博", "枣庄", "东营", "烟台", "潍坊", "济宁", "泰安", "威海", "日照", "莱芜", "临沂", "德州", "聊城", "滨州", "菏泽" };
    String[] anhui = { "合肥", "芜湖", "蚌埠", "淮南", "马鞍山", "淮北", "铜陵", "安庆", "黄山", "滁州", "阜阳", "宿州", "巢湖", "六安", "亳州", "池州", "宣城" };
    String[] zhejiang = { "杭州", "宁波", "温州", "嘉兴", "湖州", "绍兴", "金华", "衢州", "舟山", "台州", "丽水" };
    String[] fujian = { "福州", "厦门", "莆田", "三明", "泉州", "漳州", "南平", "龙岩", "宁德" };
    String[] hunan = { "长沙", "株洲", "湘潭", "衡阳", "邵阳", "岳阳", "常德", "张家界", "益阳", "郴州", "永州", "怀化", "娄底", "湘西土家族苗族自治州" };
    String[] guangxi = { "南宁", "柳州", "桂林", "梧州", "北海", "防城港", "钦州", "贵港", "玉林", "百色", "贺州", "河池", "来宾", "崇左" };
    String[] jiangxi = { "南昌", "景德镇", "萍乡", "九江", "新余", "鹰潭", "赣州", "吉安", "宜春", "抚州", "上饶" };
    String[] guizhong = { "贵阳", "六盘水", "遵义", "安顺", "铜仁地区", "毕节地区", "黔西南布依族苗族自治州", "黔东南苗族侗族自治州", "黔南布依族苗族自治州" };
    String[] yunnan = { "昆明", "曲靖", "玉溪", "保山", "昭通", "丽江", "普洱", "临沧", "德宏傣族景颇族自治州", "怒江傈僳族自治州", "迪庆藏族自治州", "大理白族自治州", "楚雄彝族自治州", "红河哈尼族彝族自治州", "文山壮族苗族自治州", "西双版纳傣族自治州" };
    String[] xizang = { "拉萨", "那曲地区", "昌都地区", "林芝地区", "山南地区", "日喀则地区", "阿里地区" };
    String[] hainan = { "海口", "三亚", "五指山", "琼海", "儋州", "文昌", "万宁", "东方", "澄迈县", "定安县", "屯昌县", "临高县", "白沙黎族自治县", "昌江黎族自治县", "乐东黎族自治县", "陵水黎族自治县", "保亭黎族苗族自治县", "琼中黎族苗族自治县" };
    String[] gansu = { "兰州", "嘉峪关", "金昌", "白银", "天水", "武威", "酒泉", "张掖", "庆阳", "平凉", "定西", "陇南", "临夏回族自治州", "甘南藏族自治州" };
    String[] ningxia = { "银川", "石嘴山", "吴忠", "固原", "中卫" };
    String[] qinghai = { "西宁", "海东地区", "海北藏族自治州", "海南藏族自治州", "黄南藏族自治州", "果洛藏族自治州", "玉树藏族自治州", "海西蒙古族藏族自治州" };
    String[] xinjiang = { "乌鲁木齐", "克拉玛依", "吐鲁番地区", "哈密地区", "和田地区", "阿克苏地区", "喀什地区", "克孜勒苏柯尔克孜自治州", "巴音郭楞蒙古自治州", "昌吉回族自治州", "博尔塔拉蒙古自治州", "石河子", "阿拉尔", "图木舒克", "五家渠", "伊犁哈萨克自治州" };
    String[] xianggang = { "香港" };
    String[] aomen = { "澳门" };
    String[] taiwan = { "台北市", "高雄市", "台北县", "桃园县", "新竹县", "苗栗县", "台中县", "彰化县", "南投县", "云林县", "嘉义县", "台南县", "高雄县", "屏东县", "宜兰县", "花莲县", "台东县", "澎湖县", "基隆市", "新竹市", "台中市", "嘉义市", "台南市" };
    String[] cityName = { "北京", "广东", "上海", "天津", "重庆", "辽宁", "江苏", "湖北", "四川", "陕西", "河北", "山西", "河南", "吉林", "黑龙江", "内蒙古", "山东", "安徽", "浙江", "福建", "湖南", "广西", "江西", "贵州", "云南", "西藏", "海南", "甘肃", "宁夏", "青海", "新疆", "香港", "澳门", "台湾" };
    /**
     * Created on the first bank-name click and reused for later clicks; dropped only in onDestroy.
     */
    private BankNameDialog bankNameDialog;
    private RecyclerView bank_listview;
    private BankAddDialogAdapter bankAddDialogAdapter;
    /**
     * Bank entries parsed from the loadBankName response. They back the bank dialog, and a
     * selected position indexes into them.
     */
    private List<NewBankName> list;
    /**
     * Returning true consumes back-key events whose repeat count is zero, so the success dialog
     * can't be closed with back and its button is the way out. Any other key, or a repeated back
     * event, returns false and gets the default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };
    private SuccessDialog successDialog;
    /**
     * Assigned by SuccessDialog.initView each time a success dialog is built, then wired by that
     * dialog's initData.
     */
    private Button tixian_button;
    /**
     * Province name to city-name array, filled in initData from the arrays above.
     */
    Map<String, String[]> map;
    /**
     * Local bank name to bank code, filled by setTingMap and read only in the bank-name fallback
     * path.
     */
    Map<String, String> bankCodeMap;
    /**
     * Bank code sent as bankCode. It is set by the bank-name load (server code or local fallback)
     * and by a pick in the bank dialog.
     */
    private String yinhangCode;
    private BankShiDialog bankShiDialog;
    private List<NewCity> newCityList;
    private BankAddCityAdapter bankAddCityAdapter;
    /**
     * Province code sent as bankProvince. It is set by the city load and by a province pick.
     */
    private String kaihuShengCode;
    /**
     * Cities of the province chosen last. The city load and province picks replace it;
     * BankShiDialog reads it when built and on each click.
     */
    private List<NewCity.CityListBean> newCityBeanList;
    private RecyclerView bank_listviews;
    private RecyclerView bank_shi_listview;
    private BankAddShiAdapter bankAddShiAdapter;
    private BankCityNameDialog bankCityNameDialog;
    /**
     * City code sent as bankCity. A province change resets it to that province's first city, and a
     * city pick sets it directly.
     */
    private String kaihuShiCode;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_add_bank);
    }

    /**
     * Besides the title bar, this creates and shows the progress dialog. It stays up until
     * getBankName's result dismisses it, so the user can't act before a bank code exists.
     */
    private void setTitle() {
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        myProgress.show();
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.mang_bank_text));
    }

    @Override
    public void initData() {
        super.initData();
        // setTitle must run before getBankName, because both of its result paths call
        // myProgress.dismiss().
        setTitle();
        // Both loads are asynchronous. Their UI work is posted with runOnUiThread while initData
        // is still running on the main thread, so bankCodeMap is already filled below before the
        // fallback path reads it.
        getBankName();
        getCity();
        realName = getIntent().getStringExtra("realName");
        textviewChikaren2.setText(realName);
        map = new HashMap<String, String[]>();
        bankCodeMap = new HashMap<String, String>();
        // Fills bankCodeMap so that bankNameList[0] resolves to a code in the failure path of
        // getBankName.
        setTingMap(bankCodeMap);
        map.put("北京", beijing);
        map.put("广东", guangdong);
        map.put("上海", shanghai);
        map.put("天津", tianjian);
        map.put("重庆", chongqing);
        map.put("辽宁", liaoning);
        map.put("江苏", jiangsu);
        map.put("湖北", hubei);
        map.put("四川", sichuan);
        map.put("陕西", shanxi);
        map.put("河北", hebei);
        map.put("山西", sanxi);
        map.put("河南", henan);
        map.put("吉林", jilin);
        map.put("黑龙江", heilongjiang);
        map.put("内蒙古", neimenggu);
        map.put("山东", shandong);
        map.put("安徽", anhui);
        map.put("浙江", zhejiang);
        map.put("福建", fujian);
        map.put("湖南", hunan);
        map.put("广西", guangxi);
        map.put("江西", jiangxi);
        map.put("贵州", guizhong);
        map.put("云南", yunnan);
        map.put("西藏", xizang);
        map.put("海南", hainan);
        map.put("甘肃", gansu);
        map.put("宁夏", ningxia);
        map.put("青海", qinghai);
        map.put("新疆", xinjiang);
        map.put("香港", xianggang);
        map.put("澳门", aomen);
        map.put("台湾", taiwan);
        map.put("福建", fujian);

    }

    /**
     * Posts the binding with the user key, the trimmed form text and the three codes held in
     * fields. defaultBank is always sent as "0". The caller shows myProgress first, and each
     * result path below dismisses it.
     */
    public void addBank() {
        Map<String, String> map = new HashMap<>();
        map.put("acctKey", MyApplication.user_key);
        map.put("bankName", bankNameText.getText().toString().trim());
        // The bank and location codes come either from the first entry of a successful load or
        // from a dialog choice. If the bank-name load failed, the bank code is the local one.
        map.put("bankCode", yinhangCode);
        map.put("bankProvince", kaihuShengCode);
        map.put("bankCity", kaihuShiCode);
        map.put("bankBranch", kaihuZhihangEdit.getText().toString().trim());
        map.put("bankCardNo", yinhangZhanghaoEdit.getText().toString().trim());
        map.put("defaultBank", "0");
        // HttpUtils.doPost delivers the result to this Callback; only the runOnUiThread block
        // touches views.
        HttpUtils.doPost(URL.addBank.abs(), map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                myProgress.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is turned into an IOException and routed into onFailure, so it
                // gets the same toast and dismiss as a network error.
                if (response.isSuccessful()) {
                    // The body is read here on the callback thread, because reading it is network
                    // I/O; only the parsed map goes to the UI thread.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The server's "success" flag picks the branch. When it is false, the
                            // server's "msg" text is shown as a toast.
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                // Each successful bind builds a fresh success dialog, which can't
                                // be closed by tapping outside it or by back.
                                successDialog = null;
                                successDialog = new SuccessDialog(AddBankActivity.this, R.style.dialog);
                                successDialog.setCanceledOnTouchOutside(false);
                                successDialog.show();
                                successDialog.setOnKeyListener(keylistener);
                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                            myProgress.dismiss();
                        }
                    });
                } else {
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * Puts the local bank-name-to-code pairs into the given map. Its keys are the same strings as
     * in bankNameList, so a lookup of bankNameList[0] returns a code.
     */
    private void setTingMap(Map<String, String> map) {
        map.put("中国银行", "BOC");
        map.put("工商银行", "ICBC");
        map.put("农业银行", "ABC");
        map.put("交通银行", "BCM");
        map.put("广发银行", "CGB");
        map.put("深圳发展银行", "SZFZB");
        map.put("建设银行", "CCB");
        map.put("上海浦东发展银行", "SPDB");
        map.put("浙江泰隆商业银行", "ZJTLb");
        map.put("招商银行", "CMB");
        map.put("中国邮政储蓄银行", "PSBC");
        map.put("中国民生银行", "CMBC");
        map.put("兴业银行", "CIB");
        map.put("广东发展银行", "GDFZB");
        map.put("中信银行", "China CITIC Bank");
        map.put("华夏银行", "HB");
        map.put("中国光大银行", "CEB");
        map.put("北京银行", "BOB");
        map.put("上海银行", "Bank of Shanghai");
        map.put("天津银行", "TJB");
        map.put("大连银行", "DLCB");
        map.put("杭州银行", "HZB");
        map.put("宁波银行", "NBBank");
        map.put("厦门银行", "XMBank");
        map.put("广州银行", "GZBank");
        map.put("平安银行", "NBBank");
        map.put("浙商银行", "CZB");
        map.put("上海农村商业银行", "SRCB");
        map.put("重庆银行", "CQBank");
        map.put("江苏银行", "JSBank");
        map.put("北京农村商业银行", "BRCB");

    }

    /**
     * The arrow icon and the label of each picker share one case, so tapping either opens the same
     * dialog.
     */
    @OnClick({R.id.down_icon, R.id.bank_name_text, R.id.sheng_down_icon, R.id.kaihusheng_name_text, R.id.shi_down_icon, R.id.kaihushi_name_text, R.id.bing_button, R.id.leftButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_icon:
                // The bank dialog is built on first use with the list held at that moment. Later
                // clicks show the same instance.
                if (bankNameDialog == null) {
                    bankNameDialog = new BankNameDialog(this, R.style.dialog);
                    bankNameDialog.setCanceledOnTouchOutside(false);
                    bankNameDialog.show();
                    break;
                } else {
                    bankNameDialog.show();
                    break;
                }
            case R.id.bank_name_text:
                if (bankNameDialog == null) {
                    bankNameDialog = new BankNameDialog(this, R.style.dialog);
                    bankNameDialog.setCanceledOnTouchOutside(false);
                    bankNameDialog.show();
                    break;
                } else {
                    bankNameDialog.show();
                    break;
                }
            // Dropping the city dialog makes the next city click build a new one from
            // newCityBeanList, which the province choice made here may replace.
            case R.id.sheng_down_icon:
                if (bankShiDialog != null) {
                    bankShiDialog = null;
                }
                // The province dialog is built once and reused. getCity clears it after a
                // successful load, so a dialog built before the data came is built again.
                if (bankCityNameDialog == null) {
                    bankCityNameDialog = new BankCityNameDialog(this, R.style.dialog);
                    bankCityNameDialog.setCanceledOnTouchOutside(false);
                    bankCityNameDialog.show();
                    break;
                } else {
                    bankCityNameDialog.show();
                    break;
                }
            case R.id.kaihusheng_name_text:
                if (bankShiDialog != null) {
                    bankShiDialog = null;
                }
                if (bankCityNameDialog == null) {
                    bankCityNameDialog = new BankCityNameDialog(this, R.style.dialog);
                    bankCityNameDialog.setCanceledOnTouchOutside(false);
                    bankCityNameDialog.show();
                    break;
                } else {
                    bankCityNameDialog.show();
                    break;
                }
            // The city dialog is rebuilt only after a province click has cleared it.
            case R.id.shi_down_icon:
                if (bankShiDialog == null) {
                    bankShiDialog = new BankShiDialog(this, R.style.dialog);
                    bankShiDialog.setCanceledOnTouchOutside(false);
                    bankShiDialog.show();
                    break;
                } else {
                    bankShiDialog.show();
                    break;
                }
            case R.id.kaihushi_name_text:
                if (bankShiDialog == null) {
                    bankShiDialog = new BankShiDialog(this, R.style.dialog);
                    bankShiDialog.setCanceledOnTouchOutside(false);
                    bankShiDialog.show();
                    break;
                } else {
                    bankShiDialog.show();
                    break;
                }
            // Validation order: empty card number, then empty branch name, then the check digit.
            // The third condition holds whenever the first two checks pass.
            case R.id.bing_button:
                if (yinhangZhanghaoEdit.getText().toString().trim().length() == 0) {
                    ToastUtil.showMessage("请输入银行卡号");
                } else if (kaihuZhihangEdit.getText().toString().trim().length() == 0) {
                    ToastUtil.showMessage("请输入支行名称");
                } else if (yinhangZhanghaoEdit.getText().toString().trim().length() != 0 && kaihuZhihangEdit.getText().toString().trim().length() != 0) {
                    // The card number minus its last character is passed for check-digit
                    // computation. For a 16-digit card the 15-digit prefix is checked and the 16th
                    // digit compared. A one-character entry leaves an empty prefix, which yields
                    // 'N'.
                    char res = getBankCardCheckCode(yinhangZhanghaoEdit.getText().toString().trim().substring(0, yinhangZhanghaoEdit.getText().toString().trim().length() - 1));
                    // 'N' means the prefix is not 15 to 18 digits, so only all-digit prefixes of
                    // that length reach the comparison. That means cards of 16 to 19 characters.
                    if (res != 'N') {
                        // This is the last character of the trimmed card number, taken as a
                        // one-character string so it can be compared with the computed digit.
                        String charJx = yinhangZhanghaoEdit.getText().toString().trim().substring(yinhangZhanghaoEdit.getText().toString().trim().length() - 1, yinhangZhanghaoEdit.getText().toString().trim().length());
                        if (charJx.equals(String.valueOf(res))) {
                            // The progress dialog is shown before posting; addBank's result paths
                            // dismiss it.
                            myProgress.show();
                            addBank();
                        } else {
                            ToastUtil.showMessage("银行卡不合法");
                        }
                    } else {
                        ToastUtil.showMessage("银行卡不合法");
                    }
                }
                break;
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    // Luhn check digit for a card number given without its last digit; 'N' if the input is not 15-18 digits
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        // The input is rejected when it is null, blank, contains a non-digit, or is shorter than
        // 15 or longer than 18 characters once trimmed. A 14-digit prefix, for example, returns
        // 'N'.
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0 || !nonCheckCodeCardId.matches("\\d+") || nonCheckCodeCardId.trim().length() < 15 || nonCheckCodeCardId.trim().length() > 18) {
            System.out.println("银行卡号不合法！");
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        int i = chs.length - 1;
        int j = 0;
        // Walks the prefix from its rightmost digit, with j counting positions from the right
        // starting at 0. Even j, meaning the rightmost digit and every second one leftward, is
        // doubled, since that digit will sit next to the appended check digit.
        while (i >= 0) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // A doubled value above 9 is replaced by the sum of its digits; for example 8
                // doubles to 16, which counts as 1 + 6 = 7. Doubled values 0 to 9 are unchanged by
                // this step.
                k = (k / 10) + (k % 10);
            }
            luhmSum += k;
            i--;
            j++;
        }
        // This case needs its own branch. Otherwise 10 - 0 + '0' would produce ':' instead of
        // a digit.
        if (luhmSum % 10 == 0) {
            return '0';
        }
        // Adding '0' turns 0..9 into the characters '0'..'9'. For example, a sum of 67 gives 10 - 7
        // = 3, which becomes '3'.
        return (char) ((10 - (luhmSum % 10)) + '0');
    }

    /**
     * Built and shown by addBank on a successful bind. Its constructor inflates the layout and
     * wires the button immediately.
     */
    public class SuccessDialog extends Dialog {

        public SuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = getLayoutInflater().inflate(R.layout.bank_success_dialog, null);
            tixian_button = (Button) view.findViewById(R.id.tixian_button);
            setContentView(view);
        }

        private void initData() {
            tixian_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends local broadcasts for the actions "reshBank" and "reshBanks". Through
                    // LocalBroadcastManager they reach only receivers registered inside this app
                    // process.
                    Intent intent = new Intent();
                    intent.setAction("reshBank");
                    LocalBroadcastManager.getInstance(AddBankActivity.this).sendBroadcast(intent);
                    Intent intent11 = new Intent();
                    intent11.setAction("reshBanks");
                    LocalBroadcastManager.getInstance(AddBankActivity.this).sendBroadcast(intent11);
                    // The dialog is dismissed before the activity finishes, and the user returns
                    // to the previous screen.
                    dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Requests the bank list with the user key and fixed type and platformType query values. On
     * success it uses the first server entry; on a server refusal or failure it uses the first
     * local name and its code. Every path dismisses the progress dialog.
     */
    public void getBankName() {
        HttpUtils.doGet(URL.loadBankName.abs() + "?acctKey=" + MyApplication.user_key + "&type=0&platformType=1", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the label falls back to the first local name and its local code.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bankNameText.setText(bankNameList[0]);
                        yinhangCode = bankCodeMap.get(bankNameList[0]);
                    }
                });
                // Unlike the label update, the toast and dismiss run directly on the callback
                // thread here.
                ToastUtil.showMessage(e.getMessage());
                myProgress.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                // The response nests the entries under data.list; each map becomes
                                // a NewBankName. The first one sets the label and yinhangCode
                                // until the user picks another.
                                Map<String, Object> maps = (Map<String, Object>) map.get("data");
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) maps.get("list");
                                list = NewBankName.mapsToModels(NewBankName.class, lists);
                                bankNameText.setText(list.get(0).getTypeName());
                                yinhangCode = list.get(0).getBankTypeCode();
                            } else {
                                bankNameText.setText(bankNameList[0]);
                                yinhangCode = bankCodeMap.get(bankNameList[0]);
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                            myProgress.dismiss();

                        }
                    });
                } else {
                    // Non-2xx responses take the same fallback as a network failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * Builds a new OkHttpClient for each request and adds a "user-agent: android" header. enqueue
     * returns at once and delivers the result to the callback on a background thread. getCity uses
     * this instead of HttpUtils.
     */
    public void doGet(String url, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("user-agent", "android")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Loads provinces, each with its own city list. On success the first province and its first
     * city fill both labels and both codes. On failure only a toast is shown, and the progress
     * dialog is left to getBankName.
     */
    public void getCity() {
        doGet(URL.loadShengCity.abs() + "?acctKey=" + MyApplication.user_key, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                // Here "data" is the province list itself, unlike the bank
                                // response where entries sit under data.list.
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) map.get("data");
                                newCityList = NewCity.mapsToModels(NewCity.class, lists);
                                kaihushengNameText.setText(newCityList.get(0).getName());
                                kaihushiNameText.setText(newCityList.get(0).getCityList().get(0).getName());
                                // The first province's cities become the source for the city
                                // dialog until another province is picked.
                                newCityBeanList = newCityList.get(0).getCityList();
                                kaihuShengCode = newCityList.get(0).getCode();
                                kaihuShiCode = newCityList.get(0).getCityList().get(0).getCode();
                                // A province dialog opened before the list came is built again.
                                bankCityNameDialog = null;
                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                        }
                    });
                } else {
                    // A non-2xx response is closed without a message, and the labels and codes
                    // stay unset.
                    response.close();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the three picker dialogs when the activity is destroyed.
        if (bankNameDialog != null) {
            bankNameDialog = null;
        }
        if (bankShiDialog != null) {
            bankShiDialog = null;
        }
        if (bankCityNameDialog != null) {
            bankCityNameDialog = null;
        }
    }

    /**
     * All three picker dialogs inflate the same add_bank_dialog layout and look up the same
     * bank_listview id. Each keeps its RecyclerView and adapter in its own activity field.
     */
    class BankNameDialog extends Dialog {

        public BankNameDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = AddBankActivity.this.getLayoutInflater().inflate(R.layout.add_bank_dialog, null);
            bank_listview = (RecyclerView) view.findViewById(R.id.bank_listview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddBankActivity.this);
            bank_listview.setLayoutManager(linearLayoutManager);
            bank_listview.addItemDecoration(new RecycleViewDivider(AddBankActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
            // The adapter receives the list reference current when this dialog is first built.
            bankAddDialogAdapter = new BankAddDialogAdapter(AddBankActivity.this, list);
            bank_listview.setAdapter(bankAddDialogAdapter);
            setContentView(view);
        }

        private void initData() {
            bankAddDialogAdapter.setOnItemClickListener(new BankAddDialogAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Stores the picked position in the adapter's flag field, updates the label
                    // and bank code from list, then redraws every row.
                    bankAddDialogAdapter.flag = position;
                    bankNameText.setText(list.get(position).getTypeName());
                    yinhangCode = list.get(position).getBankTypeCode();
                    bankAddDialogAdapter.notifyDataSetChanged();
                    // bankNameDialog refers to this same instance, since the activity only creates
                    // one bank dialog.
                    bankNameDialog.dismiss();
                }
            });
        }
    }

    class BankCityNameDialog extends Dialog {

        public BankCityNameDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = AddBankActivity.this.getLayoutInflater().inflate(R.layout.add_bank_dialog, null);
            bank_listviews = (RecyclerView) view.findViewById(R.id.bank_listview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddBankActivity.this);
            bank_listviews.setLayoutManager(linearLayoutManager);
            bank_listviews.addItemDecoration(new RecycleViewDivider(AddBankActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
            // The province adapter is built on newCityList as it stands at construction. That is
            // why getCity clears bankCityNameDialog after loading.
            bankAddCityAdapter = new BankAddCityAdapter(AddBankActivity.this, newCityList);
            bank_listviews.setAdapter(bankAddCityAdapter);
            setContentView(view);
        }

        private void initData() {
            bankAddCityAdapter.setOnItemClickListener(new BankAddCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Picking a province sets its name and code and resets the city to that
                    // province's first city. For example, picking the province at position 2 makes
                    // kaihuShiCode the code of its city at index 0.
                    bankAddCityAdapter.flag = position;
                    kaihushengNameText.setText(newCityList.get(position).getName());
                    kaihushiNameText.setText(newCityList.get(position).getCityList().get(0).getName());
                    newCityBeanList = newCityList.get(position).getCityList();
                    kaihuShengCode = newCityList.get(position).getCode();
                    kaihuShiCode = newCityList.get(position).getCityList().get(0).getCode();
                    bankAddCityAdapter.notifyDataSetChanged();
                    // A city adapter that already exists has its flag put back to 0, in step with
                    // the city reset to index 0 above.
                    if (bankAddShiAdapter != null) {
                        bankAddShiAdapter.flag = 0;
                    }
                    bankCityNameDialog.dismiss();
                }
            });
        }
    }

    class BankShiDialog extends Dialog {
        public BankShiDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = AddBankActivity.this.getLayoutInflater().inflate(R.layout.add_bank_dialog, null);
            bank_shi_listview = (RecyclerView) view.findViewById(R.id.bank_listview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddBankActivity.this);
            bank_shi_listview.setLayoutManager(linearLayoutManager);
            bank_shi_listview.addItemDecoration(new RecycleViewDivider(AddBankActivity.this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
            // A new city adapter is made on every build, bound to newCityBeanList at that moment.
            // The province handlers clear bankShiDialog so that the build happens after a province
            // change.
            bankAddShiAdapter = null;
            if (bankAddShiAdapter == null) {
                bankAddShiAdapter = new BankAddShiAdapter(AddBankActivity.this, newCityBeanList);
            }
            bank_shi_listview.setAdapter(bankAddShiAdapter);
            setContentView(view);
        }

        private void initData() {
            bankAddShiAdapter.setOnItemClickListener(new BankAddShiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Records the picked position, then reads the city code and name from
                    // newCityBeanList at that position before redrawing and closing.
                    bankAddShiAdapter.flag = position;
                    kaihuShiCode = newCityBeanList.get(position).getCode();
                    kaihushiNameText.setText(newCityBeanList.get(position).getName());
                    bankAddShiAdapter.notifyDataSetChanged();
                    bankShiDialog.dismiss();
                }
            });
        }
    }
}
