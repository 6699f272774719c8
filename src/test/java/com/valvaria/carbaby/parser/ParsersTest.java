/*
 * Feeds each response parser hand-written JSON and checks the Bundle it returns: status and
 * erroString on failure, and on success the first bean of "lists", a "sellerBean" or flat string
 * keys. The login case also checks the user then held by the App singleton. Fixtures use single
 * quotes, which json turns into double quotes before parsing.
 */
package com.valvaria.carbaby.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.CarWashBean;
import com.valvaria.carbaby.bean.CiCardBean;
import com.valvaria.carbaby.bean.CommentBean;
import com.valvaria.carbaby.bean.ParkBean;
import com.valvaria.carbaby.bean.QuickRescueBean;
import com.valvaria.carbaby.bean.SpendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Swaps every single quote for a double quote. A Java "\\'" inside a fixture becomes \" in
     * JSON, which lets commentList and weatherInfo carry a nested JSON document as a string value.
     */
    private static String json(String s) {
        return s.replace('\'', '"');
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(Bundle b) {
        assertEquals("1", b.getString("status"));
        return ((List<T>) b.getSerializable("lists")).get(0);
    }

    @Test
    public void statusZeroGivesTheServersMessage() {
        // On status "0", all twelve parsers must copy status and erroString unchanged and put no
        // "lists" entry.
        List<Function<String, Bundle>> parsers = List.of(CarParkListParser::parse, CarWashListParser::parse,
                CarWashSellerParser::parse, CiCardListParser::parse, CommentListParser::parse, LoginParser::parse,
                ParkListParser::parse, QuickRescueListParser::parse, QuickRescueSellerParser::parse,
                SpendListParser::parse, TimeParser::parse, WeatherParser::parse);
        for (Function<String, Bundle> p : parsers) {
            Bundle b = p.apply(json("{'status':'0','erroString':'bad request'}"));
            assertEquals("0", b.getString("status"));
            assertEquals("bad request", b.getString("erroString"));
            assertNull(b.getSerializable("lists"));
        }
    }

    @Test
    public void sellerListsMapEachEntry() {
        // Each list parser reads its own array key (washInfo, list, carparkList, quickRescueList).
        // Car park and rescue entries nest the seller under cpSellerBean or qrSellerBean, yet the
        // bean exposes sellerName directly.
        CarWashBean wash = first(CarWashListParser.parse(json("{'status':'1','washInfo':[{'sellerId':4,'sellerName':'Xuhui Wash','distance':'1.2'}]}")));
        assertEquals("Xuhui Wash", wash.getSellerName());
        ParkBean park = first(ParkListParser.parse(json("{'status':'1','list':[{'sellerName':'People Square P1'}]}")));
        assertEquals("People Square P1", park.getSellerName());
        ParkBean carPark = first(CarParkListParser.parse(json("{'status':'1','carparkList':[{'cpSellerBean':{'sellerName':'Bund P2'}}]}")));
        assertEquals("Bund P2", carPark.getSellerName());
        QuickRescueBean rescue = first(QuickRescueListParser.parse(json("{'status':'1','quickRescueList':[{'qrType':'2','qrSellerBean':{'sellerName':'Tow 24h'}}]}")));
        assertEquals("Tow 24h", rescue.getSellerName());
        assertEquals("2", rescue.getQrType());
    }

    @Test
    public void sellerDetailsCarryTheirFlags() {
        // The wash detail nests the seller two levels deep, while serviceArr and isCollectSeller
        // sit beside it. serviceArr stays the raw string "[]".
        Bundle b = CarWashSellerParser.parse(json("{'status':'1','sellerDetail':{'washcarSellerBean':{'sellerBean':{'sellerName':'Xuhui Wash'}},'serviceArr':'[]','isCollectSeller':'1'}}"));
        CarWashBean wash = (CarWashBean) b.getSerializable("sellerBean");
        assertEquals("Xuhui Wash", wash.getSellerName());
        assertEquals("1", wash.getIsCollectSeller());
        assertEquals("[]", wash.getServiceArr());
        // isCollect comes from the top level of the reply and isCollectSeller from inside
        // sellerDetail, so both flags end up on one bean with different values.
        b = QuickRescueSellerParser.parse(json("{'status':'1','isCollect':'1','sellerDetail':{'qrSellerBean':{'sellerName':'Tow 24h'},'qrType':'1','qrDesc':'fast','isCollectSeller':'0'}}"));
        QuickRescueBean rescue = (QuickRescueBean) b.getSerializable("sellerBean");
        assertEquals("Tow 24h", rescue.getSellerName());
        assertEquals("fast", rescue.getQrDesc());
        assertEquals("1", rescue.getIsCollect());
        assertEquals("0", rescue.getIsCollectSeller());
    }

    @Test
    public void cardsCommentsAndBills() {
        CiCardBean card = first(CiCardListParser.parse(json("{'status':'1','ciCardList':[{'ciCardId':9,'ciCardNumStr':'10'}]}")));
        assertEquals("10", card.getCiCardNumStr());
        // commentList is a string holding a JSON array. The nickname and head image come from each
        // entry's nested userBean.
        CommentBean comment = first(CommentListParser.parse(json("{'status':'1','commentList':'[{\\'content\\':\\'clean\\',\\'userBean\\':{\\'userNickName\\':\\'Lin\\',\\'userHeadImg\\':\\'h.png\\'}}]'}")));
        assertEquals("clean", comment.getContent());
        assertEquals("Lin", comment.getUserNickName());
        assertEquals("h.png", comment.getUserHeadImg());
        SpendBean spend = first(SpendListParser.parse(json("{'status':'1','orderList':[{'orderId':'A1','sellerName':'Xuhui Wash'}]}")));
        assertEquals("A1", spend.getOrderId());
    }

    @Test
    public void loginReplacesTheAppsUser() {
        // Besides appurl in the Bundle, the phone from userInfo must be what
        // App.getInstance().getUserBean() returns afterwards.
        Bundle b = LoginParser.parse(json("{'status':'1','appurl':'http://x/app.apk','userInfo':{'userId':'7','userPhone':'13800138000'}}"));
        assertEquals("http://x/app.apk", b.getString("appurl"));
        assertEquals("13800138000", App.getInstance().getUserBean().getUserPhone());
    }

    @Test
    public void timeAndWeather() {
        assertEquals("2026-12-16 10:00", TimeParser.parse(json("{'status':'1','time':'2026-12-16 10:00'}")).getString("time"));
        // weatherInfo is a JSON string. Its fields come back as flat Bundle strings, with the
        // degree sign unchanged.
        Bundle w = WeatherParser.parse(json("{'status':'1','weatherInfo':'{\\'temperature\\':\\'8℃\\',\\'wind\\':\\'N3\\',\\'isSuit\\':\\'1\\',\\'weatherPic4day\\':\\'sun\\',\\'PM25\\':\\'40\\',\\'pmPic\\':\\'good\\'}'}"));
        assertEquals("8℃", w.getString("temperature"));
        assertEquals("N3", w.getString("wind"));
        assertEquals("40", w.getString("PM25"));
    }
}
