package com.fm.fmfinancial.home;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void homeListShowsProductsAndOpensOne() throws Exception {
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_recyclerView);
        waitFor(() -> list.getChildCount() > 1);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.name);
        assertEquals("新手专享标", first.getText().toString());
        assertEquals("新手标", ((TextView) list.getChildAt(0).findViewById(R.id.button)).getText().toString());
        assertEquals("90天", ((TextView) list.getChildAt(1).findViewById(R.id.button)).getText().toString());
        assertEquals("融资总额20.00万", ((TextView) list.getChildAt(1).findViewById(R.id.sum)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1002", next.getStringExtra("id"));
    }
}
