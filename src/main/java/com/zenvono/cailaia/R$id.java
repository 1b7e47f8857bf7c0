/*
 * Holds named int constants for the com.zenvono.cailaia package and nothing else: the class has no
 * methods, no state that changes, and no constructor beyond the implicit one, so reading a field
 * is its only use. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant. The Java compiler copies such a value into each class that reads it, so a
 * changed number here takes effect in a caller only after that caller is recompiled. Fields are
 * mostly sorted by name, but the numbers follow a different order, and nothing in the class
 * depends on either order.
 */
package com.zenvono.cailaia;

/**
 * Declared final, so it cannot be subclassed. The compiler still supplies a public no-argument
 * constructor, but an instance would carry no data, because every member is static.
 */
public final class R$id
{

    /**
     * The uppercase-only names from here through SCE take the consecutive values 2131427389 to
     * 2131427397. RCFill, RCStroke and RroundConer are declared among them because capitals sort
     * before lowercase letters by character code, but their values fall outside that run.
     */
    public static final int C = 2131427389;
    public static final int CE = 2131427390;
    public static final int CES = 2131427391;
    public static final int CS = 2131427392;
    public static final int CSE = 2131427393;
    public static final int EC = 2131427394;
    public static final int ECS = 2131427395;
    /**
     * RCFill (2131427407) and RCStroke (2131427408) are adjacent. A range test such as value >= C
     * && value <= SCE covers only 2131427389 to 2131427397, so it would miss both of them even
     * though they are declared inside that block. Value order and declaration order are unrelated.
     */
    public static final int RCFill = 2131427407;
    public static final int RCStroke = 2131427408;
    /**
     * The name is used exactly as written, at 2131427382, which is lower than every
     * uppercase-named value around it. Java resolves fields by exact, case-sensitive name, so any
     * other spelling does not compile.
     */
    public static final int RroundConer = 2131427382;
    public static final int SC = 2131427396;
    public static final int SCE = 2131427397;
    /**
     * Lowercase names begin here because the list is ordered by character code, in which every
     * uppercase letter comes before every lowercase one. Inserting a field anywhere in the class
     * changes no value and no behaviour.
     */
    public static final int about_me = 2131427561;
    public static final int accout_img = 2131427508;
    public static final int accout_verify = 2131427510;
    /**
     * At 2131428193, action_settings sits far above its alphabetical neighbours accout_img
     * (2131427508) and accout_verify (2131427510). The numbers were not assigned in name order and
     * cannot be inferred from a field's position.
     */
    public static final int action_settings = 2131428193;


    /**
     * By character code ac_hint_area would sort before accout_img, since '_' (95) precedes 'c'
     * (99), yet it is declared after action_settings. From accout_img at 2131427508 to weixin_bt
     * at 2131427524 the values form a run of seventeen that crosses names as far apart as
     * memberName_et, pwd_et, forget_pwd, login_bt, toRegister_bt, autoLgoin_line and eeee.
     */
    public static final int ac_hint_area = 2131427511;
    public static final int account = 2131428155;
    public static final int add_group_btn = 2131427863;
    public static final int add_img = 2131427483;
    public static final int add_stock = 2131427891;
    public static final int add_text = 2131427484;
    /**
     * addgourp_layout (2131427477) and addgroup_layout on the next line (2131427868) are two
     * separate constants whose names differ only by two swapped letters. An equality test or case
     * label on one never matches the other, so the exact spelling decides which value a caller
     * gets.
     */
    public static final int addgourp_layout = 2131427477;
    public static final int addgroup_layout = 2131427868;
    public static final int addgroup_title = 2131427864;
    public static final int address_list = 2131427774;
    public static final int alignCenter = 2131427384;
    public static final int alignEnd = 2131427385;
    public static final int alignStart = 2131427386;
    public static final int all_asset = 2131427877;
    public static final int all_group_btn = 2131427873;
    public static final int all_group_list = 2131427793;
    public static final int all_groups_bt = 2131428066;
    public static final int all_recommend_list = 2131427789;
    public static final int allg_incom = 2131427799;
    public static final int allg_incomimg = 2131427801;
    public static final int allg_showIndx = 2131427798;
    /**
     * allgroup_list (2131427481), allgroup_add (482), add_img (483) and add_text (484) are
     * consecutive although they are declared apart. The run continues through phoneNum (485), the
     * binding, edit, del and f10_list names, guidePages and sweet_v_dot0 to sweet_v_dot2, up to
     * phone_area at 2131427507, and then joins the run that starts at accout_img.
     */
    public static final int allgroup_add = 2131427482;
    public static final int allgroup_gtitle = 2131427797;
    public static final int allgroup_list = 2131427481;
    public static final int allgroup_text = 2131427874;
    public static final int allincome_groups_rank_bt = 2131428061;
    public static final int answer_id = 2131428138;
    public static final int arrow_img = 2131427884;
    public static final int arrow_img_top = 2131427761;
    public static final int att_bt = 2131427948;
    public static final int att_groups_bt = 2131428069;
    public static final int att_num = 2131427947;
    public static final int attnum_groups_rank_bt = 2131428065;
    /**
     * au_group_rank_bt (2131428060) opens a run to 2131428069. By value it goes
     * allincome_groups_rank_bt, mouthincome_groups_rank_bt, weekincome_groups_rank_bt,
     * dayincome_groups_rank_bt, attnum_groups_rank_bt, all_groups_bt, genius_groups_bt,
     * friends_groups_bt and att_groups_bt. The alphabetical declaration scatters these, so the
     * sequence shows only by comparing values.
     */
    public static final int au_group_rank_bt = 2131428060;
    public static final int autoLgoin_line = 2131427522;
    public static final int back_btn = 2131427595;
    public static final int back_img = 2131427962;
    public static final int binding_passwd = 2131427490;
    public static final int binding_phone = 2131427552;
    public static final int both = 2131427398;
    public static final int bottom = 2131427411;
    public static final int brief_list = 2131427942;
    public static final int brief_title = 2131427944;
    /**
     * btn_cancel (2131428129), show_pictrue (130), btn_isOK (131) and shownumber (132) are
     * consecutive and lead straight into rc_chebox_pictrue at 133, so this run ties together names
     * with no shared prefix. btn_cancel is a distinct constant from rc_btn_cancel (2131427331).
     */
    public static final int btn_cancel = 2131428129;
    public static final int btn_isOK = 2131428131;
    public static final int btn_lowline = 2131428003;
    public static final int btn_main_circle = 2131427472;
    public static final int btn_main_home = 2131427469;
    public static final int btn_main_market = 2131427470;
    public static final int btn_main_mine = 2131427473;
    public static final int btn_main_stock = 2131427471;
    public static final int btns_layout = 2131427462;
    public static final int button1 = 2131428148;
    public static final int buy_time = 2131428027;
    public static final int buy_title = 2131428026;
    /**
     * call_finish (2131428139) sits inside a run of thirteen. It goes from refuse_id (137) and
     * answer_id (138) through user_photo_container, user_photo, user_name, calling_state,
     * vioce_control_container, sound_off_id, hands_off_id, mask_layout and button1, and ends at
     * sound_off_container_id (149). vioce is the field's actual spelling.
     */
    public static final int call_finish = 2131428139;
    public static final int calling_state = 2131428143;
    public static final int cancel_addgroup = 2131427866;
    public static final int catalog = 2131427787;
    public static final int cb_combine_detail = 2131427448;
    public static final int cen_rel = 2131427945;
    public static final int center = 2131427412;
    public static final int center_line = 2131427646;
    public static final int centerview = 2131427982;
    public static final int change_flag = 2131427791;
    public static final int change_flag_1 = 2131427653;
    public static final int change_flag_2 = 2131427657;
    public static final int change_income_rate = 2131427952;
    public static final int change_passwd = 2131427540;
    public static final int change_passwd_linearLayout = 2131427564;
    public static final int charts_btn_line = 2131427861;
    public static final int charts_control = 2131427842;
    public static final int circle = 2131427380;
    public static final int code = 2131427586;
    public static final int code_area = 2131427585;
    public static final int code_info = 2131427488;
    public static final int commit_addgroup = 2131427867;
    public static final int concern_btn = 2131427685;
    public static final int concern_num = 2131427687;
    public static final int container = 2131428135;
    public static final int country_lvcountry = 2131427770;
    public static final int current_price = 2131427574;
    /**
     * current_price_title (2131427573) is one below current_price (574), and recommend_price_title
     * (575) is one below recommend_price (576). Next come stop_profit (577), stop_profit_title
     * (578), stop_loss_title (579), stop_loss_price (580) and recommend_reason (581).
     * stop_profit_price is much higher, at 2131428029, between sloss_title (028) and sprofit_title
     * (030).
     */
    public static final int current_price_title = 2131427573;
    /**
     * minute (2131427938), day_K (939), week_K (940) and mouth_K (941) are consecutive in that
     * order, followed by brief_list (942), dividend_list (943) and brief_title (944). Declaring by
     * name places day_K far from the other three.
     */
    public static final int day_K = 2131427939;
    public static final int dayincome_groups_rank_bt = 2131428064;
    public static final int del_ico = 2131427496;
    public static final int del_title = 2131427497;
    public static final int description = 2131428158;
    public static final int dev_header_view = 2131427693;
    public static final int dever = 2131428032;
    /**
     * The dg_trade names alternate by value: dg_trade_name 2131427701, dg_trade_stockname 702,
     * dg_trade_code 703 and dg_trade_stockcode 704. Price (705/706) and vol (707/708) follow the
     * same pattern, so each plain name is one below its stock-prefixed partner. By name,
     * dg_trade_stockvol is declared before dg_trade_vol even though its value is higher.
     */
    public static final int dg_trade_code = 2131427703;
    public static final int dg_trade_name = 2131427701;
    public static final int dg_trade_price = 2131427705;
    public static final int dg_trade_stockcode = 2131427704;
    public static final int dg_trade_stockname = 2131427702;
    public static final int dg_trade_stockprice = 2131427706;
    public static final int dg_trade_stockvol = 2131427708;
    public static final int dg_trade_vol = 2131427707;
    public static final int dialog = 2131427771;
    public static final int dialog_activity_layout = 2131428070;
    public static final int disabled = 2131427399;
    public static final int dividend_list = 2131427943;
    public static final int edit_del = 2131427813;
    public static final int edit_del_selected = 2131427495;
    public static final int edit_gname = 2131427865;
    public static final int edit_hinttext = 2131427512;
    public static final int edit_isnull = 2131427814;
    public static final int edit_list = 2131427494;
    public static final int edit_ontop = 2131427812;
    public static final int edit_radiobtn = 2131427810;
    public static final int edit_stockname = 2131427811;
    public static final int eeee = 2131427523;
    public static final int enter = 2131428159;
    public static final int et_auth_title = 2131427555;
    public static final int et_binding_phone = 2131427553;
    public static final int et_circle_detail = 2131427417;
    public static final int et_nick_name = 2131427549;
    public static final int et_post_content = 2131427439;
    public static final int et_post_title = 2131427438;
    public static final int et_signature = 2131427551;
    /**
     * By value the f10 layout names run from 2131427816 to 2131427820 in the order layout, left,
     * center, right, title, not in their declared order. f10_list, f10_context and f10_list_top,
     * f10_list_center and f10_list_bottom sit much lower, at 2131427498 to 2131427502.
     */
    public static final int f10_center = 2131427818;
    public static final int f10_context = 2131427499;
    public static final int f10_layout = 2131427816;
    public static final int f10_left = 2131427817;
    public static final int f10_list = 2131427498;
    public static final int f10_list_bottom = 2131427502;
    public static final int f10_list_center = 2131427501;
    public static final int f10_list_top = 2131427500;
    public static final int f10_right = 2131427819;
    public static final int f10_title = 2131427820;
    public static final int fans_num = 2131427688;
    public static final int fg_circle_div = 2131427821;
    public static final int fg_point_div = 2131427928;
    public static final int fl_fg_home = 2131427713;
    public static final int fl_inner = 2131428124;
    public static final int flip = 2131427405;
    public static final int focus = 2131427974;
    public static final int follow = 2131428160;
    public static final int forget_pwd = 2131427518;
    public static final int friends_divider_line_bottom = 2131427788;
    public static final int friends_divider_line_top = 2131427786;
    public static final int friends_groups_bt = 2131428068;
    public static final int func = 2131428157;
    public static final int g_stock_area = 2131427946;
    public static final int g_stock_code = 2131427951;
    public static final int g_stock_name = 2131427950;
    public static final int g_stock_sort = 2131427949;
    public static final int genius_groups_bt = 2131428067;
    public static final int genius_list = 2131427734;
    /**
     * code_area (2131427585), code (586) and getCode (587) are adjacent values. get_code, at
     * 2131427489, is a separate constant and not an alias, even though the names differ only by an
     * underscore and a capital.
     */
    public static final int getCode = 2131427587;
    public static final int get_cash = 2131427558;
    public static final int get_code = 2131427489;
    public static final int getmore_btn = 2131427850;
    public static final int getmore_img = 2131427851;
    public static final int glayout_title = 2131427955;
    public static final int graded = 2131427562;
    public static final int gridview = 2131427328;
    public static final int gross_income = 2131427650;
    public static final int group_dayincome = 2131427876;
    public static final int group_filter_bt = 2131427956;
    public static final int group_img = 2131427848;
    public static final int group_income = 2131427796;
    public static final int group_layout_ll = 2131427649;
    public static final int group_name = 2131427794;
    public static final int group_name_inv = 2131427871;
    public static final int group_sort_bt = 2131427959;
    public static final int group_title = 2131427849;
    public static final int group_tomore = 2131427875;
    public static final int group_weight = 2131427795;
    public static final int grp_bg = 2131427887;
    public static final int grp_bidlist = 2131427983;
    public static final int grp_lastpx = 2131427889;
    public static final int grp_offerlist = 2131427981;
    public static final int grp_tyle = 2131427888;
    public static final int grp_vol = 2131427890;
    public static final int guidePages = 2131427503;
    /**
     * By value the guide names go one_text 2131427775, one_img 776, three_text 777, three_btn 778,
     * three_img 779, two_text 780, two_img 781. Within each of the three groups the text constant
     * is lowest. The numbering follows neither one-two-three order nor the declared order.
     */
    public static final int guide_one_img = 2131427776;
    public static final int guide_one_text = 2131427775;
    public static final int guide_three_btn = 2131427778;
    public static final int guide_three_img = 2131427779;
    public static final int guide_three_text = 2131427777;
    public static final int guide_two_img = 2131427781;
    public static final int guide_two_text = 2131427780;
    public static final int hands_off_id = 2131428146;
    public static final int hcenter_view = 2131427862;
    public static final int header_btn_right = 2131427785;
    public static final int header_layout = 2131427782;
    public static final int hide_edit = 2131428051;
    public static final int hint_info = 2131427692;
    /**
     * his_stock_name through his_trade_amount occupy 2131427892 to 2131427897 in the order name,
     * code, type, price, volumn, amount. volumn is the field's actual name and must be written
     * that way.
     */
    public static final int his_stock_code = 2131427893;
    public static final int his_stock_name = 2131427892;
    public static final int his_trade_amount = 2131427897;
    public static final int his_trade_price = 2131427895;
    public static final int his_trade_type = 2131427894;
    public static final int his_trade_volumn = 2131427896;
    public static final int horizontal = 2131427387;

    public static final int img = 2131427973;
    public static final int img_front = 2131427709;
    public static final int incom_text = 2131427800;
    public static final int income_rate = 2131427954;
    public static final int income_title = 2131427953;
    /**
     * index_SS (2131427852), index_SZ (2131427853) and index_CY (2131427854) are consecutive in
     * that order, whereas by name index_CY is declared first. maklist_name begins at 856, right
     * after them.
     */
    public static final int index_CY = 2131427854;
    public static final int index_SS = 2131427852;
    public static final int index_SZ = 2131427853;
    public static final int index_content_vp = 2131427739;
    public static final int index_layout = 2131427869;
    public static final int index_name = 2131427966;
    public static final int introduction = 2131428168;
    public static final int item_line = 2131428031;
    public static final int iv_circle_detail = 2131427419;
    public static final int iv_circle_fg_apprise = 2131427430;
    public static final int iv_circle_fg_good = 2131427434;
    public static final int iv_fg_circle_select = 2131427841;
    public static final int iv_item_circle_fg_apprise = 2131427831;
    public static final int iv_item_circle_fg_good = 2131427828;
    public static final int iv_item_fg_circle_official = 2131427824;
    /**
     * Each view point row has an ll, iv and tv constant in one block: one is 2131427725 to 727,
     * two is 728 to 730, three is 731 to 733. In every row the ll value is lowest and the tv value
     * highest. list_fg_view_point (724) sits just below, and genius_list (734) and tab_bar (735)
     * just above.
     */
    public static final int iv_view_point_icon_one = 2131427726;
    public static final int iv_view_point_icon_three = 2131427732;
    public static final int iv_view_point_icon_two = 2131427729;
    /**
     * kline_date 2131427606, kline_high 607, kline_open 608, kline_down 609, kline_closs 610 and
     * kline_upadown 611 are consecutive. The minute_ names then continue from minute_imfor (612)
     * to minute_avg (617), followed by minute_kline_control (618) and line_choose (619). This
     * numeric order differs from the alphabetical order of the declarations.
     */
    public static final int kline_closs = 2131427610;
    public static final int kline_date = 2131427606;
    public static final int kline_down = 2131427609;
    public static final int kline_ex_group = 2131427742;
    public static final int kline_high = 2131427607;
    public static final int kline_next_btn = 2131427745;
    public static final int kline_noex_btn = 2131427744;
    public static final int kline_open = 2131427608;
    public static final int kline_parameter = 2131427746;
    public static final int kline_parameter_item = 2131427845;
    public static final int kline_parameter_layout = 2131427741;
    public static final int kline_pre_btn = 2131427743;
    public static final int kline_upadown = 2131427611;
    public static final int kline_v = 2131427740;

    public static final int last_price = 2131428025;
    public static final int layout_fol = 2131427751;
    public static final int layout_fow = 2131427750;
    public static final int left_line = 2131427645;
    public static final int left_text = 2131427968;
    public static final int line = 2131427582;
    public static final int line_choose = 2131427619;
    public static final int linear = 2131427409;
    public static final int linear_layout = 2131427934;
    public static final int list_btns_contrl = 2131427976;
    public static final int list_fg_view_point = 2131427724;
    public static final int list_more = 2131427847;
    public static final int list_text = 2131427846;
    public static final int list_title_btns_contrl = 2131427532;
    public static final int ll_ac_post_all = 2131427436;
    public static final int ll_circle_btn_send = 2131427418;
    public static final int ll_circle_detail = 2131427416;
    public static final int ll_circle_detail_apprise = 2131427427;
    /**
     * The ll, rl, iv and tv names for circle_fg_apprise hold 2131427428 to 431, and the
     * circle_fg_good set holds 432 to 435 in the same ll, rl, iv, tv order. Each good value is
     * therefore its apprise partner plus 4, for example 2131427428 + 4 = 2131427432.
     */
    public static final int ll_circle_fg_apprise = 2131427428;
    public static final int ll_circle_fg_good = 2131427432;
    public static final int ll_combine_detail_bottom = 2131427808;
    /**
     * The day, week, month and total rate names come in ll, rl and tv triples with consecutive
     * values: day is 2131427450 to 452, week 453 to 455, month 456 to 458, and total 459 to 461.
     * Within a triple the ll value is lowest and the tv value highest, and each triple starts
     * three above the previous one.
     */
    public static final int ll_combine_detail_day_rate = 2131427450;
    public static final int ll_combine_detail_month_rate = 2131427456;
    public static final int ll_combine_detail_no_stock = 2131427806;
    public static final int ll_combine_detail_top = 2131427442;
    public static final int ll_combine_detail_total_rate = 2131427459;
    public static final int ll_combine_detail_week_rate = 2131427453;
    public static final int ll_dg_blue_double = 2131427698;
    public static final int ll_fg_circle_select = 2131427839;
    public static final int ll_head_fg_circle_page = 2131427837;
    public static final int ll_icon_user_photo = 2131427443;
    public static final int ll_item_circle_fg_apprise = 2131427830;
    public static final int ll_item_circle_fg_good = 2131427827;
    public static final int ll_title = 2131428182;
    public static final int ll_title_above_line = 2131427717;
    public static final int ll_title_left = 2131427718;
    public static final int ll_title_left_btn = 2131428183;
    public static final int ll_title_right = 2131427721;
    public static final int ll_title_right_btn = 2131428188;
    public static final int ll_view_point_one = 2131427725;
    public static final int ll_view_point_three = 2131427731;
    public static final int ll_view_point_two = 2131427728;
    public static final int load_more = 2131427661;
    /**
     * load_more1 (2131427659) and load_more2 (660) come before load_more (661) by value, followed
     * by load_more_text (662) and load_more_image (663). The digit suffixes do not mark positions
     * after the unsuffixed name.
     */
    public static final int load_more1 = 2131427659;
    public static final int load_more2 = 2131427660;
    public static final int load_more_image = 2131427663;
    public static final int load_more_text = 2131427662;
    public static final int load_msg = 2131427710;
    public static final int login_Agreement = 2131427521;
    public static final int login_bt = 2131427519;
    public static final int logout_tv = 2131427565;
    public static final int look_who_in_list = 2131427525;
    public static final int lv_combine_detail = 2131427441;
    public static final int main_text = 2131427967;
    public static final int maklist_child = 2131427538;
    public static final int maklist_code = 2131427857;
    public static final int maklist_curpx = 2131427858;
    public static final int maklist_name = 2131427856;
    public static final int maklist_range = 2131427859;
    public static final int manualOnly = 2131427400;
    public static final int market_F10 = 2131427980;
    /**
     * The market_title_ and market_ names for comm, news, pub and F10 form two parallel runs,
     * 2131427533 to 536 and 2131427977 to 980, in the same order. Each market_ value equals its
     * title's value plus 444, for example market_title_news 2131427534 + 444 = market_news
     * 2131427978. No code here derives one from the other.
     */
    public static final int market_comm = 2131427977;
    public static final int market_explist = 2131427537;
    public static final int market_grid = 2131427855;
    public static final int market_list = 2131427526;
    public static final int market_list_title = 2131427539;
    public static final int market_news = 2131427978;
    public static final int market_porder = 2131427529;
    public static final int market_pub = 2131427979;
    public static final int market_sfollowing = 2131427530;
    public static final int market_sfollowing_btn = 2131427531;
    public static final int market_title_F10 = 2131427536;
    public static final int market_title_comm = 2131427533;
    public static final int market_title_news = 2131427534;
    public static final int market_title_pub = 2131427535;
    public static final int market_wcomm = 2131427528;
    public static final int mask_layout = 2131428147;
    public static final int me_will_recommend_btn = 2131427689;
    public static final int memberName_et = 2131427509;
    public static final int member_auth_title = 2131427568;
    public static final int member_code = 2131428020;
    public static final int member_portrait_url = 2131427566;
    public static final int mine_cobber = 2131427752;
    public static final int mine_money = 2131427556;
    public static final int mine_name = 2131427548;
    public static final int mine_setting = 2131427753;
    public static final int mine_signature = 2131427550;
    public static final int minute = 2131427938;
    public static final int minute_avg = 2131427617;
    public static final int minute_imfor = 2131427612;
    public static final int minute_kline_control = 2131427618;
    public static final int minute_price = 2131427614;
    public static final int minute_range = 2131427615;
    public static final int minute_time = 2131427613;
    public static final int minute_v = 2131427754;
    public static final int minute_volume = 2131427616;
    /**
     * mklist_name, mklist_curpx and mklist_range (2131427970 to 972) are different constants from
     * the maklist_ names (2131427856 to 859 for name, code, curpx and range). The one-letter
     * spelling difference selects a different value, and no mklist counterpart of maklist_code
     * exists.
     */
    public static final int mklist_curpx = 2131427971;
    public static final int mklist_name = 2131427970;
    public static final int mklist_range = 2131427972;
    public static final int more_info_control = 2131428004;
    public static final int morebtn = 2131427527;
    public static final int moremarket_title = 2131427843;
    public static final int mouth_K = 2131427941;
    public static final int mouthincome_groups_rank_bt = 2131428062;
    /**
     * The mstock names form two sets. The top set, mstock_namecode_top, mstock_curpx_top and
     * mstock_range_top, is 2131427758 to 760, followed by arrow_img_top at 761. The title set,
     * mstock_namecode_title, mstock_curpx_title, mstock_range_bg and mstock_range_title, is
     * 2131427880 to 883, followed by arrow_img at 884. mstock_px_title, mstock_vol_title and
     * mstock_am_title form a third run, at 765 to 767.
     */
    public static final int mstock_am_title = 2131427767;
    public static final int mstock_curpx_title = 2131427881;
    public static final int mstock_curpx_top = 2131427759;
    public static final int mstock_list = 2131427756;
    public static final int mstock_namecode_title = 2131427880;
    public static final int mstock_namecode_top = 2131427758;
    public static final int mstock_px_title = 2131427765;
    public static final int mstock_range_bg = 2131427882;
    public static final int mstock_range_title = 2131427883;
    public static final int mstock_range_top = 2131427760;
    public static final int mstock_vol_title = 2131427766;
    public static final int mystock_toptitle = 2131427757;
    public static final int name = 2131427975;
    public static final int new_passwd = 2131427543;
    public static final int news_content = 2131427629;
    public static final int news_media = 2131427628;
    public static final int news_time = 2131427627;
    public static final int news_title = 2131427626;
    public static final int nick_name = 2131427567;
    public static final int niu_fans_fow_ll = 2131427686;
    public static final int niu_go = 2131427546;
    public static final int niu_head = 2131427935;
    public static final int niu_img = 2131427547;
    public static final int niu_img_four = 2131427990;
    /**
     * niu_img_one (2131427984) and niu_name_one (985) open image and name pairs that continue for
     * two (986/987), three (988/989) and four (990/991), right after grp_bidlist at 983. niu_img
     * and niu_name without a suffix are separate constants, at 2131427547 and 2131427747.
     */
    public static final int niu_img_one = 2131427984;
    public static final int niu_img_three = 2131427988;
    public static final int niu_img_two = 2131427986;
    public static final int niu_name = 2131427747;
    public static final int niu_name_four = 2131427991;
    public static final int niu_name_one = 2131427985;
    public static final int niu_name_three = 2131427989;
    public static final int niu_name_two = 2131427987;
    public static final int niu_pull_to_refresh = 2131427479;
    public static final int niu_rl_item = 2131427545;
    public static final int niu_title = 2131427749;
    public static final int niu_title_img = 2131428018;
    public static final int niu_title_tx = 2131428017;
    public static final int noChange = 2131427383;
    public static final int no_data_tv = 2131427815;
    public static final int now_price_title = 2131428024;
    /**
     * nui_group_item_1, portfolio_name_1, change_flag_1 and yield_1 hold 2131427651 to 654, and
     * their _2 counterparts hold 655 to 658, so each _2 value is its _1 value plus 4.
     * portfolio_name, change_flag and yield without a suffix are separate constants, at
     * 2131427790, 791 and 792.
     */
    public static final int nui_group_item_1 = 2131427651;
    public static final int nui_group_item_2 = 2131427655;
    /**
     * offerGrp is 2131428055, one above bidGrp, which is declared near the end of the class out of
     * name order. Both are distinct from grp_offerlist and grp_bidlist, and from
     * real_index_offerGrp and real_index_bidGrp.
     */
    public static final int offerGrp = 2131428055;
    public static final int parameter_layout = 2131427844;
    public static final int phoneNum = 2131427485;
    public static final int phone_area = 2131427507;
    public static final int please_login_text = 2131427748;
    public static final int portfolio_name = 2131427790;
    public static final int portfolio_name_1 = 2131427652;
    public static final int portfolio_name_2 = 2131427656;
    public static final int portrait = 2131428154;
    public static final int positional_title = 2131427554;
    public static final int praise_check_box = 2131427682;
    public static final int praise_check_box_num = 2131427681;
    public static final int primary_passwd = 2131427542;
    public static final int ptrlv_list_circle_detail = 2131427422;
    public static final int ptrlv_list_fg_circle = 2131427712;
    public static final int publish_time = 2131427677;
    public static final int pullDownFromTop = 2131427401;
    public static final int pullFromEnd = 2131427402;
    public static final int pullFromStart = 2131427403;
    public static final int pullUpFromBottom = 2131427404;
    /**
     * pull_to_refresh_image, pull_to_refresh_progress, pull_to_refresh_text and
     * pull_to_refresh_sub_text take 2131428125 to 128 in that value order, directly after fl_inner
     * at 124. The pull direction names, pullDownFromTop through pullUpFromBottom, are much lower,
     * at 2131427401 to 404.
     */
    public static final int pull_to_refresh_image = 2131428125;
    public static final int pull_to_refresh_progress = 2131428126;
    public static final int pull_to_refresh_sub_text = 2131428128;
    public static final int pull_to_refresh_text = 2131428127;
    public static final int pwd_area = 2131427513;
    public static final int pwd_et = 2131427515;
    public static final int pwd_hint_area = 2131427516;
    public static final int pwd_hinttext = 2131427517;
    public static final int pwd_img = 2131427514;
    public static final int pwd_info = 2131427491;
    public static final int radius_img = 2131428039;
    public static final int rank_groups_img = 2131427958;
    public static final int rank_groups_text = 2131427957;
    /**
     * rbn_main_bottom_home, market, stock, circle and me run from 2131427464 to 468.
     * btn_main_home, market, stock, circle and mine run from 469 to 473 in the same order, so each
     * btn value is its rbn partner plus 5. rg_main_bottom (463) and btns_layout (462) sit just
     * below.
     */
    public static final int rbn_main_bottom_circle = 2131427467;
    public static final int rbn_main_bottom_home = 2131427464;
    public static final int rbn_main_bottom_market = 2131427465;
    public static final int rbn_main_bottom_me = 2131427468;
    public static final int rbn_main_bottom_stock = 2131427466;
    /**
     * The rc_ names from rc_actionbar (2131427329) to rc_warning (2131427377) take consecutive
     * values in the same alphabetical order in which they are declared, right after gridview at
     * 2131427328. The remaining rc_ names, such as rc_ext, rc_flow, rc_input and rc_search_ed,
     * hold values from 2131428133 upward and are interleaved with the low run in declaration.
     */
    public static final int rc_actionbar = 2131427329;
    public static final int rc_back = 2131427330;
    public static final int rc_btn_cancel = 2131427331;
    public static final int rc_btn_ok = 2131427332;
    public static final int rc_chebox_pictrue = 2131428133;
    public static final int rc_checkbox = 2131427333;
    public static final int rc_content = 2131427334;
    public static final int rc_conversation_content = 2131427335;
    public static final int rc_conversation_msg_block = 2131427336;
    public static final int rc_conversation_time = 2131427337;
    public static final int rc_conversation_title = 2131427338;
    public static final int rc_ext = 2131428179;
    public static final int rc_flow = 2131428170;
    public static final int rc_fragment = 2131427339;
    public static final int rc_frame = 2131427340;
    public static final int rc_icon = 2131427341;
    public static final int rc_img = 2131427342;
    public static final int rc_indicator = 2131428171;
    public static final int rc_input = 2131428150;
    public static final int rc_input_custom_menu = 2131428177;
    public static final int rc_input_extension = 2131427343;
    public static final int rc_input_main = 2131427344;
    public static final int rc_input_menu = 2131428175;
    public static final int rc_input_switch = 2131427345;
    /**
     * rc_item0 through rc_item9 hold 2131427346 to 2131427355, each one above the last, so
     * rc_item9 minus rc_item0 is 9, and rc_item_conversation follows at 356. This spacing exists
     * only in these literal values; the class itself defines no relation between them.
     */
    public static final int rc_item0 = 2131427346;
    public static final int rc_item1 = 2131427347;
    public static final int rc_item2 = 2131427348;
    public static final int rc_item3 = 2131427349;
    public static final int rc_item4 = 2131427350;
    public static final int rc_item5 = 2131427351;
    public static final int rc_item6 = 2131427352;
    public static final int rc_item7 = 2131427353;
    public static final int rc_item8 = 2131427354;
    public static final int rc_item9 = 2131427355;
    public static final int rc_item_conversation = 2131427356;
    public static final int rc_layout = 2131427357;
    public static final int rc_left = 2131427358;
    public static final int rc_list = 2131427359;
    public static final int rc_logo = 2131427360;
    public static final int rc_menu_item_text = 2131428166;
    public static final int rc_menu_line = 2131428167;
    public static final int rc_menu_switch = 2131428173;
    public static final int rc_message_send_failed = 2131427361;
    public static final int rc_msg = 2131427362;
    public static final int rc_new = 2131427363;
    public static final int rc_new_message_count = 2131428152;
    public static final int rc_new_message_number = 2131428153;
    public static final int rc_pager = 2131427364;
    public static final int rc_plugins = 2131428178;
    public static final int rc_portrait = 2131427365;
    public static final int rc_portrait_right = 2131427366;
    public static final int rc_progress = 2131427367;
    public static final int rc_right = 2131427368;
    public static final int rc_search_btn = 2131428163;
    public static final int rc_search_ed = 2131428162;
    public static final int rc_search_list = 2131428164;
    public static final int rc_send = 2131427369;
    public static final int rc_sent_status = 2131427370;
    public static final int rc_setting_item = 2131428165;
    /**
     * rc_switcher (2131428172), rc_switcher1 (174) and rc_switcher2 (176) are not adjacent:
     * rc_menu_switch (173) and rc_input_menu (175) fall between them. rc_input_custom_menu,
     * rc_plugins and rc_ext follow at 177 to 179.
     */
    public static final int rc_switcher = 2131428172;
    public static final int rc_switcher1 = 2131428174;
    public static final int rc_switcher2 = 2131428176;
    public static final int rc_time = 2131427371;
    public static final int rc_title = 2131427372;
    public static final int rc_title_layout = 2131427373;
    public static final int rc_txt = 2131427374;
    public static final int rc_unread_message = 2131427375;
    public static final int rc_unread_message_count = 2131428151;
    public static final int rc_unread_message_right = 2131427376;
    public static final int rc_voice_unread = 2131428169;
    public static final int rc_voip_called_layout = 2131428136;
    public static final int rc_warning = 2131427377;
    public static final int rc_webview = 2131428134;
    public static final int re_ac_hint = 2131427583;
    public static final int re_code_hint = 2131427588;
    public static final int re_code_hinttext = 2131427589;
    public static final int re_edit_hinttext = 2131427584;
    public static final int re_genius_bt = 2131428016;
    public static final int re_login = 2131427559;
    public static final int re_phone_verify = 2131427486;
    public static final int re_pwd = 2131427591;
    public static final int re_pwd_area = 2131427590;
    public static final int re_pwd_hint = 2131427592;
    public static final int re_pwd_hinttext = 2131427593;
    /**
     * From real_index at 2131427993 the values go real_vol 994, real_account 995, real_vol_title
     * 996, real_account_title 997, real_openpx 998, real_closepx 999, real_openpx_title 2131428000
     * and real_closepx_title 001. In this block two values come before their two titles, the
     * reverse of the title-first pairs that begin at real_volRatio_title.
     */
    public static final int real_account = 2131427995;
    public static final int real_account_title = 2131427997;
    public static final int real_amount = 2131428109;
    public static final int real_amount_title = 2131428108;
    public static final int real_amplitude = 2131428103;
    public static final int real_amplitude_title = 2131428079;
    public static final int real_bidGrp_title = 2131428085;
    public static final int real_closepx = 2131427999;
    public static final int real_closepx_title = 2131428001;
    public static final int real_downPx = 2131428113;
    public static final int real_downPx_title = 2131428112;
    public static final int real_downingPx = 2131428096;
    public static final int real_downingPx_title = 2131428095;
    public static final int real_dynPbRate = 2131428123;
    public static final int real_dynPbRate_title = 2131428122;
    public static final int real_entrustRate = 2131428105;
    public static final int real_entrustRate_title = 2131428104;
    public static final int real_grp = 2131427755;
    public static final int real_highPx = 2131428115;
    public static final int real_highPx_title = 2131428089;
    public static final int real_index = 2131427993;
    /**
     * From 2131428075 to 2131428098 the real_ names come in title and value pairs, each title
     * exactly one below its value: volRatio, turnOverRatio, amplitude, preClosePx, offerGrp,
     * bidGrp, openPx, highPx, lowPx, uppingPx, downingPx and marketValue, in that order. For ten
     * of these twelve the value side is the real_index_ name; uppingPx and downingPx use
     * real_uppingPx and real_downingPx instead.
     */
    public static final int real_index_amplitude = 2131428080;
    public static final int real_index_bidGrp = 2131428086;
    public static final int real_index_highPx = 2131428090;
    public static final int real_index_lastPx = 2131428072;
    public static final int real_index_lowPx = 2131428092;
    public static final int real_index_marketValue = 2131428098;
    public static final int real_index_offerGrp = 2131428084;
    public static final int real_index_openPx = 2131428088;
    public static final int real_index_preClosePx = 2131428082;
    public static final int real_index_pxChange = 2131428073;
    public static final int real_index_pxChangeRate = 2131428074;
    public static final int real_index_turnOverRatio = 2131428078;
    public static final int real_index_volRatio = 2131428076;
    public static final int real_info = 2131427860;
    public static final int real_info_layout = 2131427992;
    public static final int real_info_radiobtn = 2131428002;
    public static final int real_innerVolume = 2131428120;
    public static final int real_innerVolume_title = 2131428119;
    public static final int real_lowPx = 2131428116;
    public static final int real_lowPx_title = 2131428091;
    public static final int real_marketValue = 2131428121;
    public static final int real_marketValue_title = 2131428097;
    public static final int real_more_Third = 2131428007;
    public static final int real_more_first = 2131428005;
    public static final int real_more_second = 2131428006;
    public static final int real_offerGrp_title = 2131428083;
    public static final int real_openPx = 2131428114;
    public static final int real_openPx_title = 2131428087;
    /**
     * real_openpx (2131427998) and real_openpx_title (2131428000) differ from real_openPx
     * (2131428114) and real_openPx_title (2131428087) only in the case of one letter. Java names
     * are case-sensitive, so these are four distinct constants, and the capital P selects the
     * second pair.
     */
    public static final int real_openpx = 2131427998;
    public static final int real_openpx_title = 2131428000;
    public static final int real_outerVolume = 2131428118;
    public static final int real_outerVolume_title = 2131428117;
    public static final int real_peRate = 2131428111;
    public static final int real_peRate_title = 2131428110;
    public static final int real_pop_back = 2131428071;
    public static final int real_pop_title = 2131427630;
    public static final int real_preClosePx_title = 2131428081;
    public static final int real_turnOverRatio = 2131428102;
    public static final int real_turnOverRatio_title = 2131428077;
    /**
     * From 2131428099 the pattern changes. real_upPx_title (099) and real_upPx (100) pair as
     * before, then real_volRatio, real_turnOverRatio and real_amplitude take 101 to 103 with no
     * title between them. Their titles sit in the earlier block. entrustRate, volume, amount,
     * peRate and downPx pair title-then-value from 104 to 113. real_openPx, real_highPx and
     * real_lowPx follow at 114 to 116, with their titles in the earlier block.
     */
    public static final int real_upPx = 2131428100;
    public static final int real_upPx_title = 2131428099;
    public static final int real_uppingPx = 2131428094;
    public static final int real_uppingPx_title = 2131428093;
    public static final int real_vol = 2131427994;
    public static final int real_volRatio = 2131428101;
    public static final int real_volRatio_title = 2131428075;
    public static final int real_vol_title = 2131427996;
    public static final int real_volume = 2131428107;
    public static final int real_volume_title = 2131428106;
    /**
     * realmore_title_one (2131428008) precedes realmore_one (009), and the same title-then-value
     * step holds for two (010/011), three (012/013) and four (014/015). These follow
     * real_more_first, real_more_second and real_more_Third at 005 to 007. The capital T is part
     * of real_more_Third's name.
     */
    public static final int realmore_four = 2131428015;
    public static final int realmore_one = 2131428009;
    public static final int realmore_three = 2131428013;
    public static final int realmore_title_four = 2131428014;
    public static final int realmore_title_one = 2131428008;
    public static final int realmore_title_three = 2131428012;
    public static final int realmore_title_two = 2131428010;
    public static final int realmore_two = 2131428011;
    public static final int rec_line = 2131427737;
    public static final int recom_list = 2131427762;
    public static final int recommen_dation_id = 2131428021;
    public static final int recommend = 2131427664;
    public static final int recommend_date = 2131427572;
    public static final int recommend_date_1 = 2131427669;
    public static final int recommend_date_2 = 2131427674;
    public static final int recommend_price = 2131427576;
    public static final int recommend_price_title = 2131427575;
    public static final int recommend_reason = 2131427581;
    /**
     * recommended_item_1 and its row, stock_name_1, stock_code_1, week_yield_1 and
     * recommend_date_1, hold 2131427665 to 669. The _2 row holds 670 to 674, so each _2 value is
     * its _1 value plus 5. recommend, at 664, sits just below both rows.
     */
    public static final int recommended_item_1 = 2131427665;
    public static final int recommended_item_2 = 2131427670;
    public static final int refuse_id = 2131428137;
    public static final int register_bt = 2131427594;
    public static final int rel_group_intro = 2131428156;
    public static final int revert_btn = 2131427680;
    public static final int revert_btn_num = 2131427679;
    public static final int rg_main_bottom = 2131427463;
    public static final int right_btn = 2131427964;
    public static final int right_image = 2131427965;
    public static final int right_line = 2131427647;
    public static final int right_text = 2131427969;
    public static final int rl_circle_detail_root = 2131427414;
    public static final int rl_circle_detail_title = 2131427415;
    public static final int rl_circle_fg_apprise = 2131427429;
    public static final int rl_circle_fg_good = 2131427433;
    public static final int rl_circle_left = 2131427822;
    public static final int rl_combine_detail_bottom = 2131427805;
    public static final int rl_combine_detail_day_rate = 2131427451;
    public static final int rl_combine_detail_month_rate = 2131427457;
    public static final int rl_combine_detail_total_rate = 2131427460;
    public static final int rl_combine_detail_week_rate = 2131427454;
    public static final int rl_fg_circle_right = 2131427825;
    public static final int rl_fg_circle_title = 2131427711;
    public static final int rl_fg_circle_viewpager = 2131427835;
    public static final int rl_main_body = 2131427474;
    public static final int rotate = 2131427406;

    public static final int scrollview = 2131427378;

    public static final int search_bar = 2131427597;
    public static final int search_edit = 2131427596;
    public static final int search_res = 2131427598;
    public static final int show_pictrue = 2131428130;
    public static final int show_pwd = 2131427492;
    public static final int shownumber = 2131428132;
    public static final int side_bar = 2131427772;
    public static final int sloss_title = 2131428028;
    public static final int smart = 2131427410;
    public static final int sort_groups_img = 2131427961;
    public static final int sort_groups_text = 2131427960;
    public static final int sound_off_container_id = 2131428149;
    public static final int sound_off_id = 2131428145;
    public static final int spe_line = 2131427738;
    public static final int specialist = 2131427736;
    public static final int sprofit_title = 2131428030;
    public static final int square = 2131427381;

    public static final int stb_fg_home = 2131427714;
    public static final int stb_fg_market = 2131427720;

    public static final int stk_pos_his_back = 2131427633;
    public static final int stkcomm_list = 2131427624;
    public static final int stkhis_list = 2131427636;
    public static final int stkhis_title = 2131427637;
    public static final int stock_back_bt = 2131427604;
    public static final int stock_code = 2131427571;
    public static final int stock_code_1 = 2131427667;
    public static final int stock_code_2 = 2131427672;
    public static final int stock_curpx = 2131427885;
    public static final int stock_hname = 2131427600;
    public static final int stock_hprice = 2131427601;
    public static final int stock_imfor = 2131427605;
    public static final int stock_layout = 2131427599;
    public static final int stock_model = 2131428019;
    public static final int stock_more = 2131428022;
    public static final int stock_name = 2131427570;
    public static final int stock_name_1 = 2131427666;
    public static final int stock_name_2 = 2131427671;
    public static final int stock_news_content = 2131427898;
    public static final int stock_news_date = 2131427899;
    public static final int stock_news_list = 2131427625;
    public static final int stock_pos_his_list = 2131427635;
    public static final int stock_pos_his_prodCode = 2131427632;
    public static final int stock_pos_his_prodName = 2131427631;
    public static final int stock_pos_his_title = 2131427634;
    public static final int stock_position_bs = 2131427900;
    public static final int stock_position_txn_price = 2131427901;
    public static final int stock_position_txn_time = 2131427902;
    public static final int stock_range = 2131427886;
    public static final int stock_time = 2131427603;
    public static final int stock_volnum = 2131427602;
    public static final int stop_content = 2131428023;
    public static final int stop_loss_price = 2131427580;
    public static final int stop_loss_title = 2131427579;
    public static final int stop_profit = 2131427577;
    public static final int stop_profit_price = 2131428029;
    public static final int stop_profit_title = 2131427578;
    public static final int submint = 2131427544;
    public static final int sure_binding = 2131427493;
    public static final int sweet_v_dot0 = 2131427504;
    public static final int sweet_v_dot1 = 2131427505;
    public static final int sweet_v_dot2 = 2131427506;
    public static final int tab_bar = 2131427735;
    public static final int tade_list = 2131427638;
    public static final int talk_content = 2131427684;
    public static final int talk_heading = 2131427683;
    public static final int talk_line = 2131427678;
    public static final int talk_title = 2131427675;
    public static final int tci_circle_detail_photo = 2131427423;
    public static final int tci_item_circle_detail_photo = 2131427802;
    public static final int tci_item_fg_circle_photo = 2131427823;
    public static final int tci_item_fg_point_photo = 2131427929;
    public static final int tciv_combine_photo = 2131427444;
    public static final int tickling = 2131427563;
    public static final int tickling_content = 2131428180;
    public static final int tickling_submit = 2131428181;
    public static final int timepiece_pic = 2131427676;
    public static final int title = 2131427478;
    public static final int titleText = 2131427963;
    public static final int title_combine_detail = 2131427440;
    public static final int title_layout = 2131427480;
    public static final int title_my_web_view = 2131427475;
    public static final int title_name = 2131427784;
    public static final int title_post = 2131427437;
    public static final int title_progress = 2131427783;
    public static final int toRegister_bt = 2131427520;
    public static final int to_become_niu_ren = 2131427690;
    public static final int today_transfer_barn = 2131427937;
    public static final int tomarklist_btn = 2131427870;
    public static final int top = 2131427413;
    public static final int top_up = 2131427557;
    public static final int toright_img = 2131427879;
    public static final int total_profit = 2131427936;
    public static final int trade_add = 2131428040;
    public static final int trade_availQuantity = 2131427909;
    public static final int trade_bg = 2131427903;
    public static final int trade_block = 2131427917;
    public static final int trade_block_layout = 2131428033;
    public static final int trade_btns = 2131428053;
    public static final int trade_buy = 2131427913;
    public static final int trade_buy_layout = 2131428036;
    public static final int trade_canbuy = 2131428048;
    public static final int trade_canbuy_title = 2131428047;
    public static final int trade_charge = 2131427916;
    public static final int trade_costCarry = 2131427910;
    public static final int trade_down = 2131428042;
    public static final int trade_down_title = 2131428041;
    public static final int trade_entrust = 2131427925;
    public static final int trade_entrust_vol = 2131427926;
    public static final int trade_grp = 2131427918;
    public static final int trade_history = 2131427643;
    public static final int trade_history_img = 2131427912;
    public static final int trade_history_list = 2131427764;
    public static final int trade_lastPrice = 2131427911;
    public static final int trade_left_title = 2131427921;
    public static final int trade_leftbtn = 2131428049;
    public static final int trade_pl = 2131427906;
    public static final int trade_pl_range = 2131427907;
    public static final int trade_price = 2131428038;
    public static final int trade_prodcode = 2131428034;
    public static final int trade_prodname = 2131427904;
    public static final int trade_quantity = 2131427908;
    public static final int trade_radius = 2131428037;
    public static final int trade_rightbtn = 2131428050;
    public static final int trade_search = 2131427915;
    public static final int trade_search_btn = 2131427927;
    public static final int trade_search_line = 2131427644;
    public static final int trade_search_pager = 2131427648;
    public static final int trade_search_prodcode = 2131427920;
    public static final int trade_search_prodname = 2131427919;
    public static final int trade_search_tab = 2131427640;
    public static final int trade_search_title = 2131427639;
    public static final int trade_searchlist = 2131428052;
    public static final int trade_sell = 2131427914;
    public static final int trade_space = 2131427905;
    public static final int trade_stock_code = 2131427923;
    public static final int trade_stock_name = 2131427922;
    /**
     * trade_search_title (2131427639), trade_search_tab (640), trade_today (641), trade_yesterday
     * (642), trade_history (643), trade_search_line (644), left_line, center_line and right_line
     * (645 to 647), and trade_search_pager (648) form one run. The list names trade_yest_list
     * (763), trade_history_list (764) and trade_today_list (768) lie elsewhere and are not derived
     * from these.
     */
    public static final int trade_today = 2131427641;
    public static final int trade_today_list = 2131427768;
    public static final int trade_type = 2131427924;
    public static final int trade_up = 2131428044;
    public static final int trade_up_title = 2131428043;
    public static final int trade_updown = 2131428035;
    public static final int trade_vol = 2131428046;
    public static final int trade_vol_layout = 2131428045;
    public static final int trade_yest_list = 2131427763;
    public static final int trade_yesterday = 2131427642;
    public static final int trends_list = 2131427769;

    public static final int tv_about_us = 2131427541;
    public static final int tv_circle_detail = 2131427420;
    public static final int tv_circle_detail_content = 2131427426;
    public static final int tv_circle_detail_name = 2131427424;
    public static final int tv_circle_detail_title = 2131427425;
    public static final int tv_circle_fg_apprise = 2131427431;
    public static final int tv_circle_fg_good = 2131427435;
    public static final int tv_combine_detail_bottom_arrow = 2131427809;
    public static final int tv_combine_detail_day_rate = 2131427452;
    public static final int tv_combine_detail_income = 2131427446;
    public static final int tv_combine_detail_month_rate = 2131427458;
    public static final int tv_combine_detail_notice_number = 2131427449;
    public static final int tv_combine_detail_total_money = 2131427447;
    public static final int tv_combine_detail_total_rate = 2131427461;
    public static final int tv_combine_detail_week_rate = 2131427455;
    public static final int tv_combine_user_name = 2131427445;
    public static final int tv_dg_blue_cancel = 2131427699;
    public static final int tv_dg_blue_confirm = 2131427700;
    public static final int tv_dg_blue_singel = 2131427697;
    public static final int tv_dg_double_content = 2131427695;
    /**
     * tv_dg_double_title (2131427694), tv_dg_double_content (695), v_dg_blue_divider_20 (696),
     * tv_dg_blue_singel (697), ll_dg_blue_double (698), tv_dg_blue_cancel (699) and
     * tv_dg_blue_confirm (700) are consecutive, and the dg_trade_ names continue at 701. singel is
     * the field's actual spelling.
     */
    public static final int tv_dg_double_title = 2131427694;
    public static final int tv_fg_circle_new_message = 2131427838;
    public static final int tv_fg_circle_select = 2131427840;
    public static final int tv_fg_home_title = 2131427716;
    public static final int tv_item_circle_detail_content = 2131427804;
    public static final int tv_item_circle_detail_name = 2131427803;
    public static final int tv_item_circle_fg_apprise = 2131427832;
    public static final int tv_item_circle_fg_good = 2131427829;
    public static final int tv_item_fg_circle_content = 2131427834;
    public static final int tv_item_fg_circle_name = 2131427826;
    public static final int tv_item_fg_circle_title = 2131427833;
    public static final int tv_item_fg_point_bottom = 2131427933;
    public static final int tv_item_fg_point_content = 2131427932;
    public static final int tv_item_fg_point_name = 2131427930;
    public static final int tv_item_fg_point_title = 2131427931;

    /**
     * tv_pop_fg_circle_all (2131428056), _user (057), _combine (058) and _official (059) are
     * numbered in that order, not in the declared alphabetical one. They follow bidGrp (054) and
     * offerGrp (055) directly, and the group rank buttons start at 060.
     */
    public static final int tv_pop_fg_circle_all = 2131428056;
    public static final int tv_pop_fg_circle_combine = 2131428058;
    public static final int tv_pop_fg_circle_official = 2131428059;
    public static final int tv_pop_fg_circle_user = 2131428057;

    /**
     * tv_splash_icon (2131427620), tv_splash_text (621), tv_splash_ads (622) and tv_splash_version
     * (623) are consecutive in that order, directly after line_choose at 619, and stkcomm_list
     * follows at 624.
     */
    public static final int tv_splash_ads = 2131427622;
    public static final int tv_splash_icon = 2131427620;
    public static final int tv_splash_text = 2131427621;
    public static final int tv_splash_version = 2131427623;
    /**
     * ll_title (2131428182), ll_title_left_btn (183), tv_title_left_icon (184),
     * tv_title_left_not_click (185), tv_title_left_not_pic (186), tv_title_text (187),
     * ll_title_right_btn (188), tv_title_right_icon (189) and view_title_line (190) form one run.
     * tv_title_left_text (2131427719) and tv_title_right_text (2131427722) belong to a separate,
     * lower group with ll_title_left (718) and ll_title_right (721).
     */
    public static final int tv_title_left_icon = 2131428184;
    public static final int tv_title_left_not_click = 2131428185;
    public static final int tv_title_left_not_pic = 2131428186;
    public static final int tv_title_left_text = 2131427719;
    public static final int tv_title_right_icon = 2131428189;
    public static final int tv_title_right_text = 2131427722;
    public static final int tv_title_text = 2131428187;
    public static final int tv_toast_content = 2131428191;
    public static final int tv_view_point_text_one = 2131427727;
    public static final int tv_view_point_text_three = 2131427733;
    public static final int tv_view_point_text_two = 2131427730;
    public static final int unfollow = 2131428161;
    public static final int user_info_edit_text = 2131427691;
    public static final int user_name = 2131428142;
    public static final int user_photo = 2131428141;
    public static final int user_photo_container = 2131428140;
    public static final int v_dg_blue_divider_20 = 2131427696;
    public static final int verification_code = 2131427487;
    public static final int vertical = 2131427388;
    public static final int view_above_et = 2131427421;
    public static final int view_combine_detail_bottom = 2131427807;
    public static final int view_title_line = 2131428190;
    public static final int vioce_control_container = 2131428144;
    public static final int vline_left = 2131427872;
    public static final int vline_view = 2131427878;
    public static final int volume_animation = 2131428192;
    public static final int vp_fg_circle_top = 2131427836;
    public static final int vp_fg_home = 2131427715;
    public static final int vp_fg_market = 2131427723;

    public static final int webview = 2131427379;
    public static final int week_K = 2131427940;
    public static final int week_yield = 2131427569;
    public static final int week_yield_1 = 2131427668;
    public static final int week_yield_2 = 2131427673;
    public static final int weekincome_groups_rank_bt = 2131428063;
    public static final int weixin = 2131427773;
    public static final int weixin_bt = 2131427524;
    public static final int wipe_cache = 2131427560;
    public static final int wv_my_web_view = 2131427476;
    /**
     * bidGrp (2131428054) is declared after wv_my_web_view, out of name order. Where a field is
     * placed has no effect on its value or on how callers read it; bidGrp is one below offerGrp.
     */
    public static final int bidGrp = 2131428054;
    public static final int yield = 2131427792;
    public static final int yield_1 = 2131427654;
    public static final int yield_2 = 2131427658;

}
