/*
 * Fetches a product's description for the id held by the host ProductDetailsActivity and lays it
 * out as paragraphs in three stacked sections. The lifecycle sets the order: onAttach keeps the
 * activity, onCreateView finds the views and binds ButterKnife, and onActivityCreated reads the id
 * and starts the request, so the layouts exist before any reply can arrive. The reply comes back
 * on an OkHttp worker thread and is parsed into a map there. All view changes are then posted to
 * the activity's UI thread, where the HTML in data is cut at each h3 heading and each section's
 * paragraphs become TextViews.
 */
package com.fm.fmfinancial.home.miaoshu;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.utils.DensityUtil;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

    public class DescriptionFragment extends Fragment {
    TextView noTextview;
    private  String id;
    /**
     * Kept from onAttach and used in three ways: as the host that supplies the id, for
     * runOnUiThread, and as the context for new TextViews and resources.
     */
    Activity activity;
    /**
     * Containers for the first, second and third description sections; TextViews are only ever
     * appended to them.
     */
    private LinearLayout linearLayout,linearLayout2,linearLayout3;
    private TextView bb;
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.new_fragment_description,container,false);
        noTextview= (TextView) view.findViewById(R.id.no_textview);
        linearLayout= (LinearLayout) view.findViewById(R.id.linearlaout1);
        linearLayout2= (LinearLayout) view.findViewById(R.id.linearlaout2);
        linearLayout3= (LinearLayout) view.findViewById(R.id.linearlaout3);
        bb=(TextView)view.findViewById(R.id.bb);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the fragment lives in ProductDetailsActivity; the id read here is sent
        // as the borrowOrder query parameter.
        ProductDetailsActivity host = (ProductDetailsActivity) activity;
        id=host.id;
        getProductContent();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    Unbinder unbinder;


    /**
     * Builds a new OkHttpClient for each call and sends a GET with user-agent set to android,
     * returning at once; enqueue delivers the result to callback on an OkHttp background thread,
     * not the caller's thread.
     */
    public void doGet(String url, Callback callback)  {
        OkHttpClient okHttpClient=new OkHttpClient();
        final Request request=new Request.Builder().url(url)
                .addHeader("user-agent","android")
                .build();
        Call  call=okHttpClient.newCall(request);
        call.enqueue(callback);
    }
    public void getProductContent()
    {
        doGet(URL.biao_miaoshu.abs()+"?borrowOrder="+id, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors show up only as a toast of the exception text; the views stay as
                // they are.
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    //解析数据
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                        // Only view work is posted here, because views may be changed only from
                        // the UI thread.
                        activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The success flag picks the branch; when it is false, the server's
                            // msg is toasted and nothing is drawn.
                            Boolean flag = (Boolean)map.get("success");
                            if(flag)
                            {  //成功
                                // A null data shows the no-content text and adds no sections.
                                if(map.get("data")==null) {
                                    noTextview.setVisibility(View.VISIBLE);
                                }else {
                                    if(noTextview!=null){
                                        noTextview.setVisibility(View.GONE);
                                    }
                                    String html= (String) map.get("data");
                                    // Newlines are stripped first so they don't end up inside the
                                    // paragraph texts.
                                    String htmlLine=html.replace("\n","");
                                    // Splitting on "<h3" puts the text before the first heading in
                                    // str[0], which is dropped, and each later piece starts with
                                    // the rest of its heading tag. Example:
                                    // "<h3>A</h3><p>x</p><p>y</p><h3>B</h3><p>z</p>" becomes "",
                                    // ">A</h3><p>x</p><p>y</p>" and ">B</h3><p>z</p>".
                                    String []str= htmlLine.split("<h3");
                                    Log.d("dd",str.toString());
                                    String new_str[]=new String[3];
                                    // Takes pieces 1 to 3. A missing heading gives an empty section.
                                    // Headings after the third are ignored.
                                    for(int i=0;i<new_str.length;i++)
                                    {
                                        new_str[i]=i+1<str.length?str[i+1]:"</h3>";
                                    }
                                  String   str1=new_str[0];
                                   String str2=new_str[1];
                                    String str3=new_str[2];
                                    // Everything up to and including the first "</h3>" (5
                                    // characters) is cut off, leaving the section body. For
                                    // ">A</h3><p>x</p><p>y</p>", indexOf gives 2, so the body
                                    // starts at 7 and splits into x and y. The "</h3>" filler
                                    // gives index 0 and an empty body, which splits into one empty
                                    // string, so one blank TextView is still added.
                                    int headEnd=str1.indexOf("</h3>");
                                    String new_str1=str1.substring(headEnd+5,str1.length());
                                    String str1_s[]=splits(new_str1);
                                    int headEnd2=str2.indexOf("</h3>");
                                    String new_str2=str2.substring(headEnd2+5,str2.length());
                                    String str2_s[]=splits(new_str2);
                                    int headEnd3=str3.indexOf("</h3>");
                                    String new_str3=str3.substring(headEnd3+5,str3.length());
                                    String str3_s[]=splits(new_str3);
                                    // Each paragraph becomes a 14sp, full-width TextView with 15dp
                                    // left and top margins converted to pixels; the next two loops
                                    // do the same for their containers.
                                    for(int i=0;i<str1_s.length;i++)
                                    {
                                        TextView textview=new TextView(activity);
                                        textview.setText(str1_s[i]);
                                        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                        textview.setTextColor(activity.getResources().getColor(R.color.text_8_color));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        params.setMargins(DensityUtil.dip2px(activity,15), DensityUtil.dip2px(activity,15), 0, 0);
                                        textview.setLayoutParams(params);
                                        linearLayout.addView(textview);
                                    }
                                    for(int i=0;i<str2_s.length;i++)
                                    {
                                        TextView textview=new TextView(activity);
                                        textview.setText(str2_s[i]);
                                        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                        textview.setTextColor(activity.getResources().getColor(R.color.text_8_color));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        params.setMargins(DensityUtil.dip2px(activity,15), DensityUtil.dip2px(activity,15), 0, 0);
                                        textview.setLayoutParams(params);
                                        linearLayout2.addView(textview);
                                    }
                                    for(int i=0;i<str3_s.length;i++)
                                    {
                                        TextView textview=new TextView(activity);
                                        textview.setText(str3_s[i]);
                                        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                        textview.setTextColor(activity.getResources().getColor(R.color.text_8_color));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        params.setMargins(DensityUtil.dip2px(activity,15), DensityUtil.dip2px(activity,15), 0, 0);
                                        textview.setLayoutParams(params);
                                        linearLayout3.addView(textview);
                                    }

                                }
                            }else{
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                        }
                    });
                } else {
                    // A non-2xx reply is closed to release its connection and leaves the screen
                    // unchanged. The success path needs no close, because body().string() reads
                    // and closes the body.
                    response.close();
                }
            }
        });
    }
    /**
     * Removes every "<p>" and splits on "</p>", so "<p>a</p><p>b</p>" gives a and b. String.split
     * drops trailing empty strings, so the last "</p>" adds no element. Text without "</p>" comes
     * back whole as one element, and any other tags stay in the text.
     */
    public String[] splits(String str)
    {
        String str1=str.replace("<p>","");
        return str1.split("</p>");
    }
}
