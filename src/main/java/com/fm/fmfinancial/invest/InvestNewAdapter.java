/*
 * Binds a list of NewProduct items into home_recyview_item rows for a RecyclerView.
 * onCreateViewHolder inflates the row and wraps it in ViewHolder1, which looks up every child view
 * once. onBindViewHolder casts the holder back to ViewHolder1 and fills it: button text and badges
 * chosen by borrow status, the rate with an optional award-rate label, the remaining amount, the
 * percent raised and a progress bar. The award-rate label also depends on the static
 * MyApplication.memberInvestor flag read during each bind. addAll appends rows and refreshes the
 * whole list.
 */
package com.fm.fmfinancial.invest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class InvestNewAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object passed to the constructor, so addAll changes the caller's list too; a
     * null list shows zero rows, but addAll needs it non-null.
     */
    public List<NewProduct>  list;
    LayoutInflater mLayoutInflater;

    public InvestNewAdapter(Context context, List<NewProduct> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Appends to the existing list, then notifyDataSetChanged rebinds every visible row, not only
     * the new ones.
     */
    public  void  addAll( List<NewProduct> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params without attaching
        // the view, because RecyclerView adds the row itself.
        View v = mLayoutInflater.inflate(R.layout.home_recyview_item, parent, false);
        return new ViewHolder1(v);
    }

    /**
     * Static and cached, so a recycled row keeps its view references and binding does no tree
     * searches.
     */
    public  static class ViewHolder1 extends RecyclerView.ViewHolder {

        public TextView name,earnings,residue_text1,small_earning,
                percent, residue_text, annualized, sum;
        public Button button;
        public MySeekBar id_progress;
        public ImageView new_imageview,new_imageview1,jiaxi_imageview;

        public ViewHolder1(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            earnings = (TextView) itemView.findViewById(R.id.earnings);
            small_earning = (TextView) itemView.findViewById(R.id.small_earning);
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewProduct product=list.get(position);
        // Statuses "4", "5", "6" and "7" set the button text and badges; any other status shows
        // the day count and no badge. A null status throws.
        if (product.getBorrowStatus().equals("4")) {

            // Only the value "1" shows the fixed label instead of the day count; a null value
            // throws.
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
        } else {
            ((ViewHolder1) holder).button.setText(product.getBorrowDay() + "天");
            ((ViewHolder1) holder).new_imageview.setVisibility(View.INVISIBLE);
            ((ViewHolder1) holder).new_imageview1.setVisibility(View.INVISIBLE);
        }
        ((ViewHolder1) holder).name.setText(product.getBorrowName());
        Log.d("dd",MyApplication.memberInvestor);
        ((ViewHolder1) holder).small_earning.setVisibility(View.INVISIBLE);
        ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
        // The label and badge were hidden just above, so a recycled row never keeps an old badge.
        // They become visible only when the award rate is nonzero and memberInvestor is "0"; for
        // example, an award rate of 1.5 shows "+1.5". The earnings text ends up as the plain
        // borrow rate on every path.
        if (product.getBorrowAwardRate()!=0.0) {
            if (MyApplication.memberInvestor.equals("1")) {
                ((ViewHolder1) holder).earnings.setText(product.getBorrowRate() + "" );
                ((ViewHolder1) holder).small_earning.setVisibility(View.INVISIBLE);
                ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.INVISIBLE);
            } else if (MyApplication.memberInvestor.equals("0")) {
                ((ViewHolder1) holder).small_earning.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).jiaxi_imageview.setVisibility(View.VISIBLE);
                ((ViewHolder1) holder).earnings.setText(product.getBorrowRate() + "" );
                ((ViewHolder1) holder).small_earning.setText("+"+product.getBorrowAwardRate());
            }
        }
        ((ViewHolder1) holder).earnings.setText( product.getBorrowRate()+ "" );
        // The remaining amount is the total minus the transferred amount, shown in units of ten
        // thousand. For example, 500000 and 120000 give "38.00", and the total line reads
        // "融资总额50.00万". The progress bar casts both doubles to int, dropping any fraction, so
        // 120000 of 500000 fills about a quarter.
        double residueWan=(product.getBorrowMoney()-product.getBorrowTransferMoney())/10000.0;
        ((ViewHolder1) holder).residue_text.setText(String.format("%.2f", residueWan));
        ((ViewHolder1) holder).percent.setText(percent(product.getBorrowTransferMoney(),product.getBorrowMoney()));
        ((ViewHolder1) holder).sum .setText("融资总额"+String.format("%.2f", product.getBorrowMoney()/10000.0)+"万");
        ((ViewHolder1) holder).id_progress.setMax((int)product.getBorrowMoney());
        ((ViewHolder1) holder).id_progress.setPadding(0, 0, 0, 0);
        ((ViewHolder1) holder).id_progress.setProgress((int)product.getBorrowTransferMoney());


    }

    /**
     * Divides num1 by num2 and formats the result with the default locale's percent format, which
     * multiplies by 100. Raising the minimum to two fraction digits also raises the maximum, so
     * 120000 / 500000 = 0.24 gives "24.00%". A zero num2 yields NaN or Infinity, printed with the
     * locale's symbols.
     */
    public String percent(double num1,double num2){

        double percent=num1/num2;
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(2);
        return nt.format(percent);
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
}
