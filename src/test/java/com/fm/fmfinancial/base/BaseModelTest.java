/*
 * Checks that JSON parsed by JsonHelper.stringToMap becomes typed models through BaseModel: whole
 * numbers read back by getId and getInvestNum, fractions by the double getters, a string kept as
 * text, and a nested object turned into a model of its own.
 */
package com.fm.fmfinancial.base;

import static org.junit.Assert.assertEquals;

import com.fm.fmfinancial.me.NewManageMent;
import com.fm.fmfinancial.me.NewUser;
import com.fm.fmfinancial.utils.JsonHelper;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class BaseModelTest {

    @Test
    public void jsonNumbersLandInIntDoubleAndStringFieldsAndNestedObjects() {
        Map<String, Object> map = JsonHelper.stringToMap("{\"data\":{\"list\":[{\"id\":7,\"investMoney\":2000.5,"
                + "\"borrowInfo\":{\"borrowName\":\"B\",\"borrowRate\":10}}],"
                + "\"user\":{\"investNum\":3,\"balance\":12.25,\"openAcctStatus\":\"1\",\"memberLevel\":2}}}");
        Map<String, Object> data = (Map<String, Object>) map.get("data");
        // mapsToModels converts each map in the list; the nested borrowInfo map becomes the model
        // returned by getBorrowInfo, and its borrowRate of 10 reads back as 10.0.
        List<NewManageMent> list = BaseModel.mapsToModels(NewManageMent.class, (List<Map<String, Object>>) data.get("list"));
        assertEquals(7, list.get(0).getId());
        assertEquals(2000.5, list.get(0).getInvestMoney(), 0);
        assertEquals(10.0, list.get(0).getBorrowInfo().getBorrowRate(), 0);
        NewUser user = BaseModel.mapToModel(NewUser.class, (Map<String, Object>) data.get("user"));
        assertEquals(3, user.getInvestNum());
        assertEquals(12.25, user.getBalance(), 0);
        assertEquals("1", user.getOpenAcctStatus());
    }
}
