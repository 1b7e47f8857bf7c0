/*
 * The backend replacement runs for the whole test class, and forgetSession only clears AppPrefs,
 * so each test signs up a mobile number no other test uses. Otherwise a second signup of the same
 * number would get the duplicate answer "3302". A test that needs a session gets it from loggedIn,
 * which stores the token and uid in AppPrefs. send then carries that token on every later request.
 */
package com.zenvono.cailaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.GroupPosModel;
import com.zenvono.cailaia.ui.model.GroupStockModel;
import com.zenvono.cailaia.ui.model.NiuRenModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.ui.model.request.AddSelfStockRequestModel;
import com.zenvono.cailaia.ui.model.request.AllNiuRenRequestModel;
import com.zenvono.cailaia.ui.model.request.EntrustsRequestModel;
import com.zenvono.cailaia.ui.model.request.GroupPosRequestModel;
import com.zenvono.cailaia.ui.model.request.MemberLoginModel;
import com.zenvono.cailaia.ui.model.request.NiuRenRequestModel;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.model.request.StockRequestModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;

import org.junit.Test;

/**
 * Signup, login, self-selected stocks and trading against the backend replacement, through
 * RequestManager with the request models the screens fill and the answers parsed as the screens
 * parse them.
 */
public class BackendJobsTest extends BackendTestBase {

    @Test
    public void registerMakesAMemberAndRefusesTheMobileTwice() throws Exception {
        // A successful signup answers the new member's code under data.memberCode.
        JSONObject answer = send(signup("13700000001", "pass_1"), 1, ApiConfig.mbracctBaseUrl + "signup");
        String memberCode = answer.getJSONObject("data").getString("memberCode");

        // signup sets the member name, mobile and nickname all to the phone number, so the display
        // name read back must equal it.
        JSONObject info = send(new NiuRenRequestModel(memberCode), 0, ApiConfig.simpleMemberInfoUrl + "/" + memberCode);
        assertEquals("13700000001", JSONObject.parseObject(info.getString("data"), NiuRenModel.class).getDisplayName());
        // The same mobile with another password is refused: send turns the failure into {"code":
        // "3302"}.
        assertEquals("3302", send(signup("13700000001", "pass_2"), 1, ApiConfig.mbracctBaseUrl + "signup").getString("code"));
    }

    @Test
    public void logInGivesATokenTheMemberEndpointsAccept() throws Exception {
        send(signup("13700000002", "pass_1"), 1, ApiConfig.mbracctBaseUrl + "signup");
        MemberLoginModel login = new MemberLoginModel();
        login.setAccount("13700000002");
        login.setPwd("wrong_1");
        // A wrong password fails with code "A0003" and gives no data.
        assertEquals("A0003", send(login, 1, ApiConfig.mbracctBaseUrl + "login").getString("code"));

        login.setPwd("pass_1");
        JSONObject data = send(login, 1, ApiConfig.mbracctBaseUrl + "login").getJSONObject("data");
        AllNiuRenRequestModel fans = new AllNiuRenRequestModel();
        fans.setPageNum("1");
        fans.setPageCount("1000");
        // No token is stored, because forgetSession cleared AppPrefs and this login kept nothing,
        // so the request goes without one and is refused with "-1004".
        assertEquals("-1004", send(fans, 0, ApiConfig.followersUrl).getString("code"));
        // The token from the login answer is put on the model as a userToken header, and with it
        // the same request succeeds with "0000".
        fans.putHeader("userToken", data.getString("userToken"));
        assertEquals("0000", send(fans, 0, ApiConfig.followersUrl).getString("code"));
    }

    @Test
    public void addedSelfStockIsListed() throws Exception {
        String memberCode = loggedIn("13700000003");
        AddSelfStockRequestModel add = new AddSelfStockRequestModel();
        add.setMemberCode(memberCode);
        add.setDeviceId("device-1");
        add.setStockCode("600101.SS");
        // Adding a stock answers the new self-option id as a plain string under data.
        String id = send(add, 1, ApiConfig.vtradeBaseUrl + "stock/selfOptions").getString("data");

        SelfOptionsRequestModel list = new SelfOptionsRequestModel();
        list.setMemberCode(memberCode);
        list.setDeviceId("device-1");
        JSONArray stocks = send(list, 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/").getJSONArray("data");
        // The list's first entry must be the one just added, so there is exactly one entry and its
        // id matches.
        SelfStockModel stock = JSONObject.toJavaObject(stocks.getJSONObject(0), SelfStockModel.class);
        assertEquals(1, stocks.size());
        assertEquals(id, stock.getSelfOptionId());
        // The code added as "600101.SS" comes back split into code and market, and joined with "-"
        // it reads "600101-SS".
        assertEquals("600101-SS", stock.getStockCode() + "-" + stock.getStockMic());
    }

    @Test
    public void buyThroughThePriceFillsIntoThePositions() throws Exception {
        loggedIn("13700000004");
        JSONObject created = send(new VGroupRequestModel("first"), 1, ApiConfig.vtradeBaseUrl + "portfolios").getJSONObject("data");
        String portfolioId = JSONObject.toJavaObject(created, VirtualGroupModel.class).getPortfolioId();
        StockRequestModel quote = new StockRequestModel("600101-SS");
        quote.setFields("prodName,financeMic,lastPx,preClosePx,upPx,downPx,highPx,offerGrp,bidGrp");
        // The quote's data is keyed by the requested code "600101-SS", and getbidoffer builds the
        // RealModel from that array.
        RealModel real = RealModel.getbidoffer(send(quote, 0, ApiConfig.quoteBaseUrl + "real").getJSONObject("data").getJSONArray("600101-SS"));

        EntrustsRequestModel buy = new EntrustsRequestModel();
        buy.setPortfolioId(portfolioId);
        buy.setStockCode("600101");
        buy.setEntrustType(EntrustsRequestModel.TYLE_LIMIT);
        buy.setEntrustBSType(EntrustsRequestModel.BSTYLE_BUY);
        // The limit price is the quote's upPx, so, as the test name says, the buy goes through the
        // price and fills.
        buy.setEntrustPrice(real.getUpPx());
        buy.setEntrustQuantity("200");
        assertEquals("0000", send(buy, 1, ApiConfig.API_URL + "entrusts").getString("code"));
        buy.setEntrustQuantity("150");
        // The same model sent again with quantity 150 must be refused with "V0012", so the
        // positions hold only the first order.
        assertEquals("V0012", send(buy, 1, ApiConfig.API_URL + "entrusts").getString("code"));

        GroupPosRequestModel positions = new GroupPosRequestModel();
        positions.setPortfolioId(portfolioId);
        GroupPosModel pos = new GroupPosModel();
        // toModel fills pos from the whole answer, including the held positions and the available
        // fund.
        GroupPosModel.toModel(send(positions, 0, ApiConfig.vtradeBaseUrl + "portfolios/" + portfolioId + "/stocks"), pos);
        assertEquals(1, pos.getHoldPositions().size());
        GroupStockModel held = pos.getHoldPositions().get(0);
        assertEquals("600101", held.getStockCode());
        assertEquals("200", held.getQuantity());
        // The fund must fall by more than 200 shares cost at downPx. For example, with downPx 9.00
        // it must end below 1,000,000 − 1,800 = 998,200, taking 1,000,000 as the starting fund.
        assertTrue(pos.getAvailFund() < 1000000 - 200 * Float.parseFloat(real.getDownPx()));
    }
}
