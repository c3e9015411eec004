/*
 * Shows a list of NewProduct items as RecyclerView rows, all built from one item layout held by
 * ViewHolder1. onBindViewHolder uses the borrow status to choose the button text and badge image.
 * It shows the rate, and the award rate only for users whose memberInvestor flag is not "1". It
 * also fills in the remaining amount in units of 10,000, the share raised as a percentage, and a
 * progress bar. addAll appends to the same list the caller passed in and redraws every row.
 */
package com.fm.fmfinancial.invest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.home.NewProduct;
import com.fm.fmfinancial.view.MySeekBar;

import java.text.NumberFormat;
import java.util.List;

public class InvestFreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference, so changes made through addAll are visible to the
     * caller, and the reverse.
     */
    public List<NewProduct> list;
    LayoutInflater mLayoutInflater;

    public InvestFreeAdapter(Context context, List<NewProduct> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Appends and then calls notifyDataSetChanged, which rebinds every row rather than only the
     * new ones; the list must be non-null here, although getItemCount accepts null.
     */
    public void addAll(List<NewProduct> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //定义item的layout  创建数据
        View v = mLayoutInflater.inflate(R.layout.home_recyview_item, parent, false);
        // Every row uses this one holder type, which the casts in onBindViewHolder rely on.
        return new ViewHolder1(v);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewProduct product = list.get(position);

        // Status "4" shows the new-hand label when borrowNewhand is "1" and the day count
        // otherwise, with both badges hidden. "5" and "6" show the same badge and "7" a different
        // one, each with the day count. Any other status leaves the button text and badges as the
        // recycled holder last showed them.
        if (product.getBorrowStatus().equals("4")) {
            if (product.getBorrowNewhand().equals("1")) {
                ((ViewHolder1) holder).button.setText("新手标");
                ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
                ((ViewHolder1) holder).new_imageview1.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder1) holder).button.setText(product.getBorrowDay() + "天");
                ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
                ((ViewHolder1) holder).new_imageview1.setVisibility(View.INVISIBLE);
            }
        } else if (product.getBorrowStatus().equals("6")) {
            ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1) holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).new_imageview1.setImageResource(R.mipmap.huikuan_imageview);
            ((ViewHolder1) holder).button.setText(product.getBorrowDay() + "天");
        } else if (product.getBorrowStatus().equals("7")) {
            ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1) holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).new_imageview1.setImageResource(R.mipmap.finish_imagview);
            ((ViewHolder1) holder).button.setText(product.getBorrowDay() + "天");
        } else if (product.getBorrowStatus().equals("5")) {
            ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1) holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).new_imageview1.setImageResource(R.mipmap.huikuan_imageview);
            ((ViewHolder1) holder).button.setText(product.getBorrowDay() + "天");
        }
        ((ViewHolder1) holder).name.setText(product.getBorrowName());
        ((ViewHolder1) holder).small_earning.setVisibility(View.INVISIBLE);
        ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
        // The award badge and "+rate" text appear only when the award rate is non-zero and
        // memberInvestor is not "1". They were hidden just above, so in every other case they stay
        // hidden. The earnings text set in either branch is set again after this block for every
        // row.
        if(product.getBorrowAwardRate()!=0){
            if(MyApplication.memberInvestor.equals("1")){
                ((ViewHolder1) holder).earnings.setText(""+ product.getBorrowRate());
                ((ViewHolder1) holder).small_earning.setVisibility(View.INVISIBLE);
                ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolder1) holder).small_earning.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).earnings.setText(""+ product.getBorrowRate());
                ((ViewHolder1) holder).small_earning.setText("+"+product.getBorrowAwardRate());
            }
        }
        ((ViewHolder1) holder).earnings.setText("" + product.getBorrowRate());
        // Remaining amount in units of 10,000: a total of 500000 with 120000 raised gives 380000 /
        // 10000 = 38.00; the total is shown the same way, as 50.00.
        double residueWan = (product.getBorrowMoney() - product.getBorrowTransferMoney()) / 10000;
        ((ViewHolder1) holder).residue_text.setText(String.format("%.2f", residueWan));
        ((ViewHolder1) holder).percent.setText(percent(product.getBorrowTransferMoney(), product.getBorrowMoney()));
        ((ViewHolder1) holder).sum.setText("融资总额" + String.format("%.2f", product.getBorrowMoney() / 10000) + "万");
        ((ViewHolder1) holder).id_progress.setPadding(0, 0, 0, 0);
        ((ViewHolder1) holder).id_progress.setMax((int) product.getBorrowMoney());
        ((ViewHolder1) holder).id_progress.setProgress((int) product.getBorrowTransferMoney());
    }

    /**
     * Divides num1 by num2 and formats the result with the default locale's percent format,
     * keeping at least two decimals: 120000 / 500000 = 0.24 gives "24.00%".
     */
    public String percent(double num1, double num2) {
        double percent = num1 / num2;
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(2);
        return nt.format(percent);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds each child view once when a row is inflated, so binding does no lookups.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView earnings;
        public TextView small_earning;
        public TextView residue_text;
        public TextView residue_text1;
        public TextView percent;
        public TextView annualized;
        public TextView sum;
        public Button button;
        public MySeekBar id_progress;
        public ImageView new_imageview, new_imageview1,jiaxi_imageview;
        public ViewHolder1(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            earnings = (TextView) itemView.findViewById(R.id.earnings);
            small_earning= (TextView) itemView.findViewById(R.id.small_earning);
            residue_text = (TextView) itemView.findViewById(R.id.residue_text);
            residue_text1 = (TextView) itemView.findViewById(R.id.residue_text1);
            percent = (TextView) itemView.findViewById(R.id.percent);
            annualized = (TextView) itemView.findViewById(R.id.annualized);
            sum = (TextView) itemView.findViewById(R.id.sum);
            button = (Button) itemView.findViewById(R.id.button);
            id_progress = (MySeekBar) itemView.findViewById(R.id.id_progress);
            new_imageview = (ImageView) itemView.findViewById(R.id.new_imageview);
            new_imageview1 = (ImageView) itemView.findViewById(R.id.new_imageview1);
            jiaxi_imageview= (ImageView) itemView.findViewById(R.id.jiaxi_imageview);
        }
    }
}
