/*
 * Builds every server endpoint as a fixed string from one host, which is read once from a system
 * property when the class loads, with a local default. Section bases end in a slash, and endpoint
 * paths are appended to them. Several upper-case names are aliases that hold the same string as a
 * lower-case one. The class also holds the page-parameter keys, the server error codes and the
 * third-party login constants used elsewhere.
 */
package com.zenvono.cailaia.api;

/**
 * 接口地址与常量配置
 */
public class ApiConfig {

    /** 服务器地址：系统属性 cailaia.server，默认本机 */
    public static final String host = System.getProperty("cailaia.server", "http://localhost:8080");

    /** 模拟交易、自选股、组合 */
    public static final String vtradeBaseUrl = host + "/vtrade/";
    public static final String API_URL = vtradeBaseUrl;
    public static final String baseUrl = vtradeBaseUrl;
    /** 行情 */
    public static final String quoteBaseUrl = host + "/quote/";
    /**
     * Aliases of quoteBaseUrl, so all three hold the same string.
     */
    public static final String QUOTE_URL = quoteBaseUrl;
    public static final String STOCK_BASE_URL = quoteBaseUrl;
    /** 会员账户 */
    public static final String mbracctBaseUrl = host + "/mbracct/";
    /** 会员关系 */
    public static final String memberBaseUrl = host + "/member/";
    /** 圈子 */
    public static final String circleBaseUrl = host + "/circle/";
    /** 资讯 */
    public static final String newsBaseUrl = host + "/news/";

    public static final String versionUrl = host + "/version";
    public static final String feedbackUrl = host + "/feedback";

    public static final String portfoliosUrl = vtradeBaseUrl + "portfolios/";
    public static final String userPortfoliosUrl = vtradeBaseUrl + "userPortfolios";
    public static final String watchPortfolioUrl = vtradeBaseUrl + "portfolios/watch";
    public static final String unwatchPortfolioUrl = vtradeBaseUrl + "portfolios/unwatch";
    /**
     * Aliases of the watch and unwatch URLs above.
     */
    public static final String ADD_ATTENTION_URL = watchPortfolioUrl;
    public static final String CANCEL_ATTENTION_URL = unwatchPortfolioUrl;
    /**
     * Lives under entrusts/, not portfolios/, unlike the per-stock pattern URL below, which takes
     * two placeholders.
     */
    public static final String vtxnListUrl = vtradeBaseUrl + "entrusts/vtxnList";
    /** {0} 组合编号，{1} 股票代码 */
    public static final String vtxnListPatternUrl = vtradeBaseUrl + "portfolios/{0}/stocks/{1}/vtxnList";
    public static final String stockRecommendationsUrl = vtradeBaseUrl + "stockRecommendations";
    /** 荐股详情，参数 recommendationId */
    public static final String stockRecommendationUrl = vtradeBaseUrl + "stockRecommendation";
    /** 牛人组合列表，参数 portfolioType、portfolioSortType、pageNo、pageCount */
    public static final String expertPortfoliosUrl = vtradeBaseUrl + "expertPortfolios";

    /**
     * Account endpoints share mbracctBaseUrl, so this one is host + "/mbracct/bindMobile".
     */
    public static final String bindMobileUrl = mbracctBaseUrl + "bindMobile";
    /** 第三方（微信）登录 */
    public static final String oauthLoginUrl = mbracctBaseUrl + "oauthLogin";
    /** 修改会员信息（PUT） */
    public static final String memberInfoUrl = mbracctBaseUrl + "memberInfo";
    /**
     * The relationship endpoints below share memberBaseUrl; for example, followersUrl is host +
     * "/member/followers".
     */
    public static final String simpleMemberInfoUrl = memberBaseUrl + "simpleInfo";
    public static final String followingMemberUrl = memberBaseUrl + "following";
    public static final String unfollowingMemberUrl = memberBaseUrl + "unfollowing";
    public static final String followersUrl = memberBaseUrl + "followers";
    public static final String followeringsUrl = memberBaseUrl + "followings";
    public static final String vipMembersUrl = memberBaseUrl + "vipMembers";
    public static final String topVipMembersUrl = memberBaseUrl + "topVipMembers";
    public static final String listFriendsUrl = memberBaseUrl + "friends";
    public static final String inviteInfoUrl = memberBaseUrl + "inviteInfo";

    /**
     * The circle endpoints below all append to circleBaseUrl; for example, host + "/circle/posts".
     */
    public static final String listPostUrl = circleBaseUrl + "posts";
    public static final String listPostByMbrUrl = circleBaseUrl + "memberPosts";
    public static final String listStockPostUrl = circleBaseUrl + "stockPosts";
    public static final String topPostsUrl = circleBaseUrl + "topPosts";
    public static final String top3PostsUrl = circleBaseUrl + "top3Posts";
    public static final String getPostUrl = circleBaseUrl + "post";
    public static final String listReplyUrl = circleBaseUrl + "replies";
    public static final String addPostUrl = circleBaseUrl + "addPost";
    public static final String addStockPostUrl = circleBaseUrl + "addStockPost";
    public static final String replyPostUrl = circleBaseUrl + "reply";
    public static final String likePostUrl = circleBaseUrl + "like";
    public static final String promotionImagesUrl = circleBaseUrl + "promotionImages";

    /**
     * The news endpoints append to newsBaseUrl, and stockAnnounceUrl ends in "announcements".
     */
    public static final String comNewsUrl = newsBaseUrl + "stockNews";
    public static final String newsByProductUrl = newsBaseUrl + "productNews";
    public static final String stockAnnounceUrl = newsBaseUrl + "announcements";

    /** 签名使用的key */
    public static final String siteDomain = "cailaia.com";
    /** 终端类型 */
    public static final String platformName = "android";

    /** 页面间传递的参数名 */
    public static final String prodCodeKey = "prodCode";
    public static final String f10Key = "f10";

    /** 行情刷新间隔（毫秒） */
    public static final int timeoutMillis = 5000;

    /** 登录失效 */
    public static final String errorCode1004 = "-1004";
    /** 短信验证码不存在 */
    public static final String errorCode3301 = "3301";
    /** 短信验证码错误 */
    public static final String errorCode3302 = "3302";
    /** 短信验证码过期 */
    public static final String errorCode3303 = "3303";

    /** 微信：获取用户信息时 state 的值、应用密钥 */
    public static final String wechatUserInfoKey = WechatConfig.userInfoKey;
    public static final String wechatAppSecret = "";

    /** 是否连接开发服务器（本机） */
    public static boolean isDevHost() {
        return host.contains("localhost") || host.contains("127.0.0.1");
    }
}
