/*
 * Binds a list of NewProduct records into RecyclerView rows built from home_recyview_item, one
 * ViewHolder1 per row. onCreateViewHolder inflates the row and caches its views; onBindViewHolder
 * then writes the status-dependent day button and corner images, the rate and optional bonus, the
 * remaining amount in 万, the funded percent and a progress bar. Click and long-click listeners are
 * stored by their setters and attached to a row only when it is bound, so they must be set before
 * binding to reach rows already on screen.
 */
package com.fm.fmfinancial.home;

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
import com.fm.fmfinancial.view.MySeekBar;

import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Pattern;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * The caller's list itself, not a copy; adding or removing items elsewhere changes what
     * getItemCount and onBindViewHolder see.
     */
    private List<NewProduct>list;
    LayoutInflater mLayoutInflater;

   public ProductAdapter(Context context,List<NewProduct> list){
       mLayoutInflater = LayoutInflater.from(context);
       this.list=list;
    }


    /**
     * Only one view type exists, so viewType is ignored and every row uses the same layout;
     * attachToRoot false leaves adding the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.home_recyview_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Status picks the button text and corner image. "4" shows the day count, or 新手标 when
        // borrowNewhand is "1", and hides both images. "5" and "6" share one image, and "7" uses
        // another. Any other status shows the day count and no image.
        NewProduct newProduct=list.get(position);
        // borrowStatus must be non-null, since equals is called on it directly.
        if (newProduct.getBorrowStatus().equals("4")){
            if (newProduct.getBorrowNewhand().equals("1")){
                ((ViewHolder1)holder).button.setText("新手标");
                ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
                ((ViewHolder1)holder).new_imageview1.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolder1)holder).button.setText(newProduct.getBorrowDay()+"天");
                ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
                ((ViewHolder1)holder).new_imageview1.setVisibility(View.INVISIBLE);
            }
        }else if (newProduct.getBorrowStatus().equals("6")){
            ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1)holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1)holder).new_imageview1.setImageResource(R.mipmap.huikuan_imageview);
            ((ViewHolder1)holder).button.setText(newProduct.getBorrowDay()+"天");
        } else if (newProduct.getBorrowStatus().equals("7")){
            ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1)holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1)holder).new_imageview1.setImageResource(R.mipmap.finish_imagview);
            ((ViewHolder1)holder).button.setText(newProduct.getBorrowDay()+"天");
        }else if (newProduct.getBorrowStatus().equals("5")){
            ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1)holder).new_imageview1.setVisibility(View.VISIBLE);
            ((ViewHolder1)holder).new_imageview1.setImageResource(R.mipmap.huikuan_imageview);
            ((ViewHolder1)holder).button.setText(newProduct.getBorrowDay()+"天");
        }else {
            ((ViewHolder1)holder).button.setText(newProduct.getBorrowDay()+"天");
            ((ViewHolder1)holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1)holder).new_imageview1.setVisibility(View.INVISIBLE);
        }
        ((ViewHolder1)holder).name.setText(newProduct.getBorrowName());
        ((ViewHolder1)holder).small_earning.setVisibility(View.INVISIBLE);
        ((ViewHolder1)holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
        // A nonzero award rate takes this branch; MyApplication.memberInvestor must be non-null.
        // When it is "1" the bonus views stay hidden, otherwise they appear with "+" and the rate,
        // e.g. 1.5 gives "+1.5"; a zero rate keeps both hidden from the resets above.
        if (newProduct.getBorrowAwardRate()!=0){
            if (MyApplication.memberInvestor.equals("1")){
                ((ViewHolder1)holder).earnings.setText(newProduct.getBorrowRate()+"");
                ((ViewHolder1)holder).small_earning.setVisibility(View.INVISIBLE);
                ((ViewHolder1)holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolder1)holder).earnings.setText(newProduct.getBorrowRate()+"");
                ((ViewHolder1)holder).jiaxi_imageview.setVisibility(View.VISIBLE);
                ((ViewHolder1)holder).small_earning.setVisibility(View.VISIBLE);
                ((ViewHolder1)holder).small_earning.setText("+"+newProduct.getBorrowAwardRate());
            }
        }
        ((ViewHolder1)holder).earnings.setText(newProduct.getBorrowRate()+"");
        // Remaining amount in units of 10000 with two decimals: 500000 total and 200000
        // transferred give (500000 - 200000) / 10000 = 30.00. The next lines show 40.00% and set
        // the progress bar's max and progress by casting to int, which drops fractions, so 1234.56
        // becomes 1234.
        double residueWan=(newProduct.getBorrowMoney()-newProduct.getBorrowTransferMoney())/10000.00;
        ((ViewHolder1)holder).residue_text.setText(String.format("%.2f",residueWan));
        ((ViewHolder1)holder).percent.setText(percent(newProduct.getBorrowTransferMoney(),newProduct.getBorrowMoney()));
        ((ViewHolder1)holder).sum.setText("融资总额"+String.format("%.2f",newProduct.getBorrowMoney()/10000.00)+"万");
            ((ViewHolder1)holder).id_progress.setPadding(0,0,0,0);
            ((ViewHolder1)holder).id_progress.setMax((int) newProduct.getBorrowMoney());
            ((ViewHolder1)holder).id_progress.setProgress((int)newProduct.getBorrowTransferMoney());
        // The listener field is read at bind time; a listener set later reaches a row only after
        // that row is rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position stays the value from the last bind, so it can be out of date if
                    // items move without the row being rebound.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }

        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as consumed, so Android does not also
                    // deliver a click for it.
                    return true;
                }
            });

        }
    }


    /**
     * Divides num1 by num2 and formats the ratio with the default locale's percent format at two
     * decimals or more: 200000 and 500000 give 0.4, shown as 40.00% in a locale that writes
     * percents that way. A num2 of zero yields NaN or infinity rather than an exception.
     */
    public String percent(double num1, double num2)
    {
        double percent = num1 / num2;
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(2);
        return nt.format(percent);
    }


    /**
     * Matches the whole string against digits only: "123" returns true, while "12.5" and "-1"
     * return false; a null str throws from matcher.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView earnings;
        public TextView small_earning;
        public TextView residue_text;
        public TextView residue_text1;
        public TextView percent;
        public TextView annualized;
        public MySeekBar id_progress;
        public TextView sum;
        public Button button;
        public ImageView new_imageview;
        public ImageView new_imageview1;
        public ImageView jiaxi_imageview;

        /**
         * Looks up each child once per inflated row so binding can reuse them; the casts require
         * those ids in home_recyview_item to be of the matching widget types.
         */
        public ViewHolder1(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            earnings = (TextView) itemView.findViewById(R.id.earnings);
            small_earning=(TextView) itemView.findViewById(R.id.small_earning);
            residue_text = (TextView) itemView.findViewById(R.id.residue_text);
            residue_text1 = (TextView) itemView.findViewById(R.id.residue_text1);
            percent = (TextView) itemView.findViewById(R.id.percent);
            annualized = (TextView) itemView.findViewById(R.id.annualized);
            sum = (TextView) itemView.findViewById(R.id.sum);
            button = (Button) itemView.findViewById(R.id.button);
            id_progress = (MySeekBar) itemView.findViewById(R.id.id_progress);
            new_imageview=(ImageView) itemView.findViewById(R.id.new_imageview);
            new_imageview1=(ImageView) itemView.findViewById(R.id.new_imageview1);
            jiaxi_imageview=(ImageView) itemView.findViewById(R.id.jiaxi_imageview);

        }
    }


    /**
     * Receives the row's itemView and its bound position on click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }


    /**
     * 设置OnItemClickListener
     *
     * @param mOnItemClickListener OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 设置OnItemLongClickListener
     *
     * @param mOnItemLongClickListener OnItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
}
