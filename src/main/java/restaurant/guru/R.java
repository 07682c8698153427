package restaurant.guru;

public final class R {
  private R() {}

  public static final class array {
    public static int days_of_the_week_short=0x7f030000;

    private array() {}
  }

  public static final class color {
    public static int black=0x7f060021;

    public static int purple_200=0x7f06031f;

    public static int purple_500=0x7f060320;

    public static int purple_700=0x7f060321;

    public static int radiusColor=0x7f060322;

    public static int radiusColor10=0x7f060323;

    public static int teal_200=0x7f060330;

    public static int teal_700=0x7f060331;

    public static int text_button_grey=0x7f060332;

    public static int text_button_red=0x7f060333;

    public static int white=0x7f060338;

    private color() {}
  }

  public static final class drawable {
    public static int best50=0x7f0800a3;

    public static int gallery=0x7f080126;

    public static int gif_last_frame_start_app=0x7f080127;

    public static int gif_start_app=0x7f080128;

    public static int ic_add_photo=0x7f08012b;

    public static int ic_add_photo_alternate=0x7f08012c;

    public static int ic_ai=0x7f08012d;

    public static int ic_ai_20=0x7f08012e;

    public static int ic_arrow_bottom=0x7f080130;

    public static int ic_arrow_left=0x7f080131;

    public static int ic_arrow_left_20=0x7f080132;

    public static int ic_arrow_right=0x7f080133;

    public static int ic_article_30=0x7f080134;

    public static int ic_article_dark_gray=0x7f080135;

    public static int ic_back=0x7f080136;

    public static int ic_back_disolve=0x7f080137;

    public static int ic_back_red=0x7f080138;

    public static int ic_barbecue=0x7f080139;

    public static int ic_basket=0x7f08013a;

    public static int ic_cafe=0x7f08013b;

    public static int ic_call=0x7f08013c;

    public static int ic_call_black=0x7f080141;

    public static int ic_call_btn=0x7f080142;

    public static int ic_chat=0x7f080145;

    public static int ic_chat_cheked=0x7f080146;

    public static int ic_checkbox_off=0x7f080147;

    public static int ic_checkbox_on=0x7f080148;

    public static int ic_chinese=0x7f080149;

    public static int ic_clear=0x7f08014a;

    public static int ic_clear_chat_20=0x7f08014c;

    public static int ic_close_32=0x7f08014e;

    public static int ic_club=0x7f08014f;

    public static int ic_collections=0x7f080150;

    public static int ic_comment_moderation=0x7f080151;

    public static int ic_comment_report=0x7f080152;

    public static int ic_commet_dark_gray=0x7f080153;

    public static int ic_copy=0x7f080154;

    public static int ic_copyright=0x7f080155;

    public static int ic_cross=0x7f080156;

    public static int ic_cross_circle=0x7f080157;

    public static int ic_cuisine=0x7f080158;

    public static int ic_desserts=0x7f080159;

    public static int ic_dislike=0x7f08015a;

    public static int ic_distance=0x7f08015b;

    public static int ic_dollar=0x7f08015c;

    public static int ic_drag_arrow_top=0x7f08015d;

    public static int ic_drag_rectangle=0x7f08015e;

    public static int ic_drop_down_selected=0x7f08015f;

    public static int ic_edit=0x7f080160;

    public static int ic_empty_places=0x7f080161;

    public static int ic_enter=0x7f080162;

    public static int ic_experience=0x7f080163;

    public static int ic_facebook=0x7f080164;

    public static int ic_fast_food=0x7f080165;

    public static int ic_favorite_30=0x7f080166;

    public static int ic_favorite_in_wishlist_round=0x7f080167;

    public static int ic_favorite_round=0x7f080168;

    public static int ic_features_bitcoin=0x7f080169;

    public static int ic_features_booking=0x7f08016a;

    public static int ic_features_cards=0x7f08016b;

    public static int ic_features_covid_safety=0x7f08016c;

    public static int ic_features_delivery=0x7f08016d;

    public static int ic_features_digital_payments_accepted=0x7f08016e;

    public static int ic_features_disabled=0x7f08016f;

    public static int ic_features_kids_friendly=0x7f080170;

    public static int ic_features_masks_required=0x7f080171;

    public static int ic_features_outdoor=0x7f080172;

    public static int ic_features_parking=0x7f080173;

    public static int ic_features_reservations=0x7f080174;

    public static int ic_features_takeout=0x7f080175;

    public static int ic_features_tv=0x7f080176;

    public static int ic_features_vegetarian=0x7f080177;

    public static int ic_features_wifi=0x7f080178;

    public static int ic_filter=0x7f080179;

    public static int ic_filter_beverages=0x7f08017a;

    public static int ic_filter_check_box=0x7f08017b;

    public static int ic_filter_check_box_selected=0x7f08017c;

    public static int ic_filter_city=0x7f08017d;

    public static int ic_filter_country=0x7f08017e;

    public static int ic_filter_dishes=0x7f08017f;

    public static int ic_filter_distance=0x7f080180;

    public static int ic_filter_events=0x7f080181;

    public static int ic_filter_features=0x7f080182;

    public static int ic_filter_island=0x7f080183;

    public static int ic_filter_kitchen=0x7f080184;

    public static int ic_filter_location=0x7f080185;

    public static int ic_filter_mall=0x7f080186;

    public static int ic_filter_map_point=0x7f080187;

    public static int ic_filter_metro=0x7f080188;

    public static int ic_filter_price=0x7f080189;

    public static int ic_filter_price_four=0x7f08018a;

    public static int ic_filter_price_one=0x7f08018b;

    public static int ic_filter_price_three=0x7f08018c;

    public static int ic_filter_price_two=0x7f08018d;

    public static int ic_filter_ratings=0x7f08018e;

    public static int ic_filter_types=0x7f08018f;

    public static int ic_filter_user_point=0x7f080190;

    public static int ic_filter_work_time=0x7f080191;

    public static int ic_flag=0x7f080192;

    public static int ic_foursquare=0x7f080193;

    public static int ic_foursquare_new=0x7f080194;

    public static int ic_frommers=0x7f080195;

    public static int ic_frommers_stars_1=0x7f080196;

    public static int ic_frommers_stars_2=0x7f080197;

    public static int ic_frommers_stars_3=0x7f080198;

    public static int ic_gallery=0x7f080199;

    public static int ic_gallery_show_full=0x7f08019a;

    public static int ic_google=0x7f08019b;

    public static int ic_group=0x7f08019c;

    public static int ic_guru_recommended=0x7f08019d;

    public static int ic_history_20=0x7f08019e;

    public static int ic_home_filter_business_lunch=0x7f08019f;

    public static int ic_home_filter_chicken=0x7f0801a0;

    public static int ic_home_filter_chinese=0x7f0801a1;

    public static int ic_home_filter_convenient_location=0x7f0801a2;

    public static int ic_home_filter_dinner=0x7f0801a3;

    public static int ic_home_filter_dish=0x7f0801a4;

    public static int ic_home_filter_fast_food=0x7f0801a5;

    public static int ic_home_filter_french=0x7f0801a6;

    public static int ic_home_filter_hot_drink=0x7f0801a7;

    public static int ic_home_filter_meat=0x7f0801a8;

    public static int ic_home_filter_pasta=0x7f0801a9;

    public static int ic_home_filter_pubs=0x7f0801aa;

    public static int ic_home_filter_restaurants=0x7f0801ab;

    public static int ic_home_filter_seafood=0x7f0801ac;

    public static int ic_home_filter_soup=0x7f0801ad;

    public static int ic_home_filter_sports_bar=0x7f0801ae;

    public static int ic_home_filter_taco=0x7f0801af;

    public static int ic_home_filter_vegetarian=0x7f0801b0;

    public static int ic_human=0x7f0801b1;

    public static int ic_info=0x7f0801b2;

    public static int ic_instagram=0x7f0801b3;

    public static int ic_launcher_background=0x7f0801b5;

    public static int ic_launcher_foreground=0x7f0801b6;

    public static int ic_like=0x7f0801b7;

    public static int ic_list=0x7f0801b8;

    public static int ic_location=0x7f0801b9;

    public static int ic_location_dark_gray=0x7f0801ba;

    public static int ic_login_apple=0x7f0801bb;

    public static int ic_login_facebook=0x7f0801bc;

    public static int ic_login_google=0x7f0801bd;

    public static int ic_map_apply_pin=0x7f0801c1;

    public static int ic_map_button_layer=0x7f0801c2;

    public static int ic_map_button_location=0x7f0801c3;

    public static int ic_map_button_question=0x7f0801c4;

    public static int ic_map_cafe=0x7f0801c5;

    public static int ic_map_club=0x7f0801c6;

    public static int ic_map_fastfood=0x7f0801c7;

    public static int ic_map_help_ratings_0=0x7f0801c8;

    public static int ic_map_help_ratings_1=0x7f0801c9;

    public static int ic_map_help_ratings_2=0x7f0801ca;

    public static int ic_map_help_ratings_3=0x7f0801cb;

    public static int ic_map_help_types_cafe=0x7f0801cc;

    public static int ic_map_help_types_club=0x7f0801cd;

    public static int ic_map_help_types_fast_food=0x7f0801ce;

    public static int ic_map_help_types_fish_restaurant=0x7f0801cf;

    public static int ic_map_help_types_pizza=0x7f0801d0;

    public static int ic_map_help_types_pub=0x7f0801d1;

    public static int ic_map_help_types_restaurant=0x7f0801d2;

    public static int ic_map_help_types_steakhouse=0x7f0801d3;

    public static int ic_map_help_types_sushi=0x7f0801d4;

    public static int ic_map_help_types_vegetarian_restaurant=0x7f0801d5;

    public static int ic_map_pizzeria=0x7f0801d6;

    public static int ic_map_point=0x7f0801d7;

    public static int ic_map_pub=0x7f0801d8;

    public static int ic_map_restaurant=0x7f0801d9;

    public static int ic_map_seafood=0x7f0801da;

    public static int ic_map_search=0x7f0801db;

    public static int ic_map_steakhouse=0x7f0801dc;

    public static int ic_map_sushi=0x7f0801dd;

    public static int ic_map_user_pin=0x7f0801de;

    public static int ic_meal=0x7f0801df;

    public static int ic_message=0x7f0801e0;

    public static int ic_metro=0x7f0801e1;

    public static int ic_michelin=0x7f0801e2;

    public static int ic_michelin_comfort_1=0x7f0801e3;

    public static int ic_michelin_comfort_1_black=0x7f0801e4;

    public static int ic_michelin_comfort_2=0x7f0801e5;

    public static int ic_michelin_comfort_2_black=0x7f0801e6;

    public static int ic_michelin_comfort_3=0x7f0801e7;

    public static int ic_michelin_comfort_3_black=0x7f0801e8;

    public static int ic_michelin_comfort_4=0x7f0801e9;

    public static int ic_michelin_comfort_4_black=0x7f0801ea;

    public static int ic_michelin_comfort_5=0x7f0801eb;

    public static int ic_michelin_comfort_5_black=0x7f0801ec;

    public static int ic_michelin_quality_1=0x7f0801ed;

    public static int ic_michelin_quality_2=0x7f0801ee;

    public static int ic_michelin_quality_3=0x7f0801ef;

    public static int ic_michelin_selection=0x7f0801f0;

    public static int ic_more=0x7f0801f1;

    public static int ic_none_rating=0x7f0801f6;

    public static int ic_noodles=0x7f0801f7;

    public static int ic_notification=0x7f0801f8;

    public static int ic_open_mark=0x7f0801f9;

    public static int ic_opentable=0x7f0801fa;

    public static int ic_password_hide=0x7f0801fb;

    public static int ic_password_show=0x7f0801fc;

    public static int ic_pencil=0x7f0801fd;

    public static int ic_photo_bg=0x7f0801fe;

    public static int ic_pizza=0x7f0801ff;

    public static int ic_place=0x7f080200;

    public static int ic_placeholder_corner=0x7f080201;

    public static int ic_placeholder_new=0x7f080202;

    public static int ic_profile_add_business=0x7f080203;

    public static int ic_profile_exit=0x7f080204;

    public static int ic_profile_favorite=0x7f080205;

    public static int ic_profile_help=0x7f080206;

    public static int ic_profile_notification=0x7f080207;

    public static int ic_profile_promo=0x7f080208;

    public static int ic_profile_reviews=0x7f080209;

    public static int ic_promo=0x7f08020a;

    public static int ic_promo_fire=0x7f08020b;

    public static int ic_pub_and_bar=0x7f08020c;

    public static int ic_radio_checked=0x7f08020d;

    public static int ic_radio_filter_checked=0x7f08020e;

    public static int ic_radio_green_checked=0x7f08020f;

    public static int ic_radio_unchecked=0x7f080210;

    public static int ic_rating_michelin_round=0x7f080211;

    public static int ic_rating_tripadvisor=0x7f080212;

    public static int ic_rating_tripadvisor_full=0x7f080213;

    public static int ic_rating_tripadvisor_ring=0x7f080214;

    public static int ic_rating_tripadvisor_ring_full=0x7f080215;

    public static int ic_rating_tripadvisor_star=0x7f080216;

    public static int ic_rating_tripadvisor_star_full=0x7f080217;

    public static int ic_ratings_facebook=0x7f080218;

    public static int ic_ratings_foursquare=0x7f080219;

    public static int ic_ratings_frommers=0x7f08021a;

    public static int ic_ratings_google=0x7f08021b;

    public static int ic_ratings_rg=0x7f08021c;

    public static int ic_ratings_tripadvisor=0x7f08021d;

    public static int ic_ratings_yandex=0x7f08021e;

    public static int ic_ratings_yelp=0x7f08021f;

    public static int ic_ratings_zagat=0x7f080220;

    public static int ic_ratings_zomato=0x7f080221;

    public static int ic_restaurant=0x7f080222;

    public static int ic_restaurant_map_pin=0x7f080223;

    public static int ic_restaurant_stub=0x7f080224;

    public static int ic_restaurants=0x7f080225;

    public static int ic_reviews_icon=0x7f080226;

    public static int ic_rg=0x7f080227;

    public static int ic_rg_with_logo_mini=0x7f080228;

    public static int ic_rg_with_name=0x7f080229;

    public static int ic_rout=0x7f08022a;

    public static int ic_route=0x7f08022b;

    public static int ic_san_pellegrino=0x7f08022c;

    public static int ic_seafood_restaurants=0x7f08022d;

    public static int ic_search_bg=0x7f08022e;

    public static int ic_search_city=0x7f080230;

    public static int ic_send_message=0x7f080231;

    public static int ic_share=0x7f080232;

    public static int ic_share_bg=0x7f080233;

    public static int ic_share_dark_gray=0x7f080234;

    public static int ic_sheet_header=0x7f080235;

    public static int ic_sheet_header_collapsed=0x7f080236;

    public static int ic_show=0x7f080237;

    public static int ic_simple_pencil=0x7f080238;

    public static int ic_social=0x7f080239;

    public static int ic_sort=0x7f08023a;

    public static int ic_sort_common_rating=0x7f08023b;

    public static int ic_sort_distance=0x7f08023c;

    public static int ic_sort_distance_rating=0x7f08023d;

    public static int ic_sort_facebook=0x7f08023e;

    public static int ic_sort_frommers=0x7f08023f;

    public static int ic_sort_google=0x7f080240;

    public static int ic_sort_michelin=0x7f080241;

    public static int ic_sort_opentable=0x7f080242;

    public static int ic_sort_tripadvisor=0x7f080243;

    public static int ic_sort_yandex=0x7f080244;

    public static int ic_sort_yelp=0x7f080245;

    public static int ic_sorting=0x7f080246;

    public static int ic_square_with_arrow=0x7f080247;

    public static int ic_star_empty=0x7f080248;

    public static int ic_star_full=0x7f080249;

    public static int ic_star_new_empty=0x7f08024a;

    public static int ic_star_new_full=0x7f08024b;

    public static int ic_stars=0x7f08024c;

    public static int ic_steakhouse=0x7f08024d;

    public static int ic_success=0x7f08024e;

    public static int ic_suggest_all_establishments=0x7f08024f;

    public static int ic_suggest_breakfast=0x7f080250;

    public static int ic_suggest_business_lunch=0x7f080251;

    public static int ic_suggest_chinese=0x7f080252;

    public static int ic_suggest_dinner=0x7f080253;

    public static int ic_suggest_dish=0x7f080254;

    public static int ic_suggest_fast_food=0x7f080255;

    public static int ic_suggest_new=0x7f080256;

    public static int ic_suggest_pab_bar=0x7f080257;

    public static int ic_suggest_restaurants=0x7f080258;

    public static int ic_suggest_russian=0x7f080259;

    public static int ic_suggest_vegetarian=0x7f08025a;

    public static int ic_sushi=0x7f08025b;

    public static int ic_tab_best=0x7f08025c;

    public static int ic_tab_dishes=0x7f08025d;

    public static int ic_tab_home=0x7f08025e;

    public static int ic_tab_profile=0x7f08025f;

    public static int ic_tab_search=0x7f080260;

    public static int ic_tag_rating_height=0x7f080261;

    public static int ic_tag_rating_low=0x7f080262;

    public static int ic_tag_rating_mid=0x7f080263;

    public static int ic_translator=0x7f080264;

    public static int ic_trip_new=0x7f080265;

    public static int ic_tripadvisor=0x7f080266;

    public static int ic_vegetarian=0x7f080267;

    public static int ic_video_player=0x7f080268;

    public static int ic_views=0x7f080269;

    public static int ic_web=0x7f08026a;

    public static int ic_yelp=0x7f08026b;

    public static int im_map_normal=0x7f08026c;

    public static int im_map_satellite=0x7f08026d;

    public static int image_black_texture=0x7f08026e;

    public static int image_favorite_empty=0x7f08026f;

    public static int image_home_header_bg=0x7f080270;

    public static int image_home_header_bg_1=0x7f080271;

    public static int image_promo_empty=0x7f080272;

    public static int image_sing_up_finish=0x7f080273;

    public static int image_static_map_mock=0x7f080274;

    public static int last_frame_start_app=0x7f080276;

    public static int window_close=0x7f0802c2;

    private drawable() {}
  }

  public static final class font {
    public static int akrobat_bold=0x7f090000;

    public static int akrobat_regular=0x7f090001;

    public static int font_roboto_bold=0x7f090002;

    public static int font_roboto_light=0x7f090003;

    public static int font_roboto_medium=0x7f090004;

    public static int font_roboto_regular=0x7f090005;

    public static int pt_sans_italic=0x7f090006;

    public static int roboto_black_italic=0x7f090007;

    public static int roboto_bold_italic=0x7f090008;

    public static int roboto_condensed_bold=0x7f090009;

    public static int roboto_condensed_light=0x7f09000a;

    public static int roboto_condensed_regular=0x7f09000b;

    public static int roboto_italic=0x7f09000c;

    public static int roboto_italic_medium=0x7f09000d;

    public static int roboto_light_italic=0x7f09000e;

    public static int roboto_medium_italic=0x7f09000f;

    public static int roboto_thin_italic=0x7f090011;

    private font() {}
  }

  public static final class id {
    public static int close_button=0x7f0a0077;

    public static int dialog_title=0x7f0a00a1;

    public static int footer_confirm_button=0x7f0a0109;

    public static int header_container=0x7f0a0115;

    public static int image_view=0x7f0a0126;

    public static int text_view=0x7f0a0214;

    public static int tv_port=0x7f0a022f;

    public static int tv_title=0x7f0a0230;

    private id() {}
  }

  public static final class integer {
    public static int google_sign_in_request_code=0x7f0b000c;

    public static int image_crop_request_code=0x7f0b000e;

    public static int image_request_code=0x7f0b000f;

    public static int restaurant_gallery_request_code=0x7f0b004a;

    public static int restaurant_review_request_code=0x7f0b004b;

    public static int search_alpha_animation_duration=0x7f0b004c;

    public static int search_animation_duration=0x7f0b004d;

    private integer() {}
  }

  public static final class layout {
    public static int notification_debug_large=0x7f0d007c;

    public static int notification_debug_small=0x7f0d007d;

    public static int share_footer=0x7f0d008e;

    public static int share_header=0x7f0d008f;

    public static int share_item=0x7f0d0090;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0f0000;

    private mipmap() {}
  }

  public static final class plurals {
    public static int filial_count=0x7f100002;

    public static int restaurant_counts=0x7f100004;

    public static int restaurants_filter_restaurant_button_counts=0x7f100005;

    public static int restaurants_filter_restaurant_counts=0x7f100006;

    public static int reviews_count=0x7f100007;

    public static int reviews_count_emkefnwnjewf=0x7f100008;

    public static int suggest_restaurant_counts=0x7f100009;

    private plurals() {}
  }

  public static final class string {
    public static int about_us=0x7f12001b;

    public static int add_review=0x7f12001c;

    public static int add_review_name_error=0x7f12001d;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f12001e;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f12001f;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f120020;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f120021;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f120022;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f120023;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f120024;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f120025;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f120026;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f120027;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f120028;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f120029;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f12002a;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f12002b;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f12002c;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f12002d;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f12002e;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f12002f;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f120030;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f120031;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f120032;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f120033;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f120034;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f120035;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f120036;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f120037;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f120038;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f120039;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f12003a;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f12003b;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f12003c;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f12003d;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f12003e;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3=0x7f12003f;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f120040;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f120041;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f120042;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f120043;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f120044;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f120045;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f120046;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f120047;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f120048;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f120049;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f12004a;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f12004b;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f12004c;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f12004d;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f12004e;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f12004f;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f120050;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f120051;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f120052;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f120053;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f120054;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f120055;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f120056;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4=0x7f120057;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f120058;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f120059;

    public static int all=0x7f12005a;

    public static int all_with_count=0x7f12005b;

    public static int allow=0x7f12005c;

    public static int app_store=0x7f12005e;

    public static int article_all_sorting_geo=0x7f120060;

    public static int article_all_sorting_interesting=0x7f120061;

    public static int article_all_sorting_new=0x7f120062;

    public static int article_all_user_language=0x7f120063;

    public static int article_comment_sort_language=0x7f120064;

    public static int article_comment_sort_latest=0x7f120065;

    public static int article_comment_sort_new=0x7f120066;

    public static int article_gourmet_guides=0x7f120067;

    public static int authorization_error=0x7f120068;

    public static int best_in_city=0x7f120069;

    public static int branch_api_key=0x7f120070;

    public static int cart_cannot_be_opened=0x7f120078;

    public static int chat_placeholder=0x7f12007c;

    public static int chat_story_title=0x7f12007d;

    public static int chat_toolbar_title=0x7f12007e;

    public static int checkbox_tag=0x7f12007f;

    public static int close=0x7f120081;

    public static int closed=0x7f120084;

    public static int closed_description=0x7f120085;

    public static int closed_soon=0x7f120086;

    public static int closed_until=0x7f120087;

    public static int collections=0x7f120088;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f120089;

    public static int complain=0x7f1200b3;

    public static int content=0x7f1200b4;

    public static int copyright=0x7f1200b6;

    public static int count_format=0x7f1200b7;

    public static int custom_rank_detail=0x7f1200b8;

    public static int custom_rank_reviews=0x7f1200b9;

    public static int db_name=0x7f1200ba;

    public static int debug_settings=0x7f1200bb;

    public static int deeplink_article=0x7f1200bc;

    public static int deeplink_place=0x7f1200bd;

    public static int deeplink_query_id=0x7f1200be;

    public static int deeplink_scheme=0x7f1200bf;

    public static int default_notification_channel_id=0x7f1200c1;

    public static int default_notifications_channel_id=0x7f1200c2;

    public static int default_notifications_channel_name=0x7f1200c3;

    public static int desserts=0x7f1200c5;

    public static int dis_allow=0x7f1200c6;

    public static int disable_notification_button_disable=0x7f1200c7;

    public static int disable_notification_button_dont_disable=0x7f1200c8;

    public static int disable_notification_description=0x7f1200c9;

    public static int disable_notification_title=0x7f1200ca;

    public static int disclaimer=0x7f1200cb;

    public static int dish_search_placeholder=0x7f1200cc;

    public static int dishes=0x7f1200cd;

    public static int dishes_all_features=0x7f1200ce;

    public static int dishes_tab_title=0x7f1200cf;

    public static int dishes_title=0x7f1200d0;

    public static int drinks=0x7f1200d1;

    public static int edit_profile_success=0x7f1200d3;

    public static int email_confirmed=0x7f1200d4;

    public static int empty_email_error=0x7f1200d5;

    public static int empty_password_error=0x7f1200d6;

    public static int error_message_auth=0x7f1200d9;

    public static int error_message_compare_passwords=0x7f1200da;

    public static int error_message_default_error=0x7f1200db;

    public static int error_message_email_invalid=0x7f1200dc;

    public static int error_message_empty_name=0x7f1200dd;

    public static int error_message_empty_passwords=0x7f1200de;

    public static int error_message_no_internet=0x7f1200df;

    public static int error_message_unknown=0x7f1200e0;

    public static int error_message_unknown_with_code=0x7f1200e1;

    public static int event=0x7f1200e2;

    public static int expansion_notifications_channel_id=0x7f120118;

    public static int expansion_notifications_channel_name=0x7f120119;

    public static int facebook=0x7f12011d;

    public static int facebook_app_id=0x7f12011e;

    public static int fb_login_protocol_scheme=0x7f120122;

    public static int features_title=0x7f120124;

    public static int feeback=0x7f120125;

    public static int file_provider_authority=0x7f120126;

    public static int filter_apply_no_places_title=0x7f120127;

    public static int filter_language=0x7f120128;

    public static int filter_negative=0x7f120129;

    public static int filter_new=0x7f12012a;

    public static int filter_photo=0x7f12012b;

    public static int find_more=0x7f12012c;

    public static int first_review=0x7f12012d;

    public static int foursquare=0x7f12012e;

    public static int fri_full=0x7f12012f;

    public static int from=0x7f120130;

    public static int frommers=0x7f120131;

    public static int gcm_defaultSenderId=0x7f120132;

    public static int google=0x7f120133;

    public static int google_api_key=0x7f120134;

    public static int google_app_id=0x7f120135;

    public static int google_crash_reporting_api_key=0x7f120136;

    public static int google_sign_in_client_id=0x7f120137;

    public static int google_storage_bucket=0x7f120138;

    public static int help=0x7f120139;

    public static int hide=0x7f12013a;

    public static int home_restaurants_dishes=0x7f12013c;

    public static int home_restaurants_features=0x7f12013d;

    public static int home_restaurants_show_all=0x7f12013e;

    public static int home_search=0x7f12013f;

    public static int home_title=0x7f120140;

    public static int home_title_city=0x7f120141;

    public static int image_category_all_title=0x7f120143;

    public static int image_category_dessert_title=0x7f120144;

    public static int image_category_drink_title=0x7f120145;

    public static int image_category_exterior_title=0x7f120146;

    public static int image_category_food_title=0x7f120147;

    public static int image_category_interior_title=0x7f120148;

    public static int in_the_comunity=0x7f12014a;

    public static int interesting=0x7f12014c;

    public static int interesting_for_you=0x7f12014d;

    public static int item_tag=0x7f12014e;

    public static int kilometer=0x7f120150;

    public static int km=0x7f120151;

    public static int lenght_review_message_error=0x7f120152;

    public static int less=0x7f120153;

    public static int locale=0x7f120154;

    public static int location_disable=0x7f120155;

    public static int location_permission_description=0x7f120156;

    public static int location_permission_negative=0x7f120157;

    public static int location_permission_positive=0x7f120158;

    public static int location_tacking=0x7f120159;

    public static int login_2024_restaurant_guru=0x7f12015a;

    public static int login_agreement=0x7f12015b;

    public static int login_button_password_recovery=0x7f12015c;

    public static int login_button_send_password_recovery=0x7f12015d;

    public static int login_button_sign_in=0x7f12015e;

    public static int login_button_sign_up=0x7f12015f;

    public static int login_copyright=0x7f120160;

    public static int login_error=0x7f120161;

    public static int login_field_email=0x7f120162;

    public static int login_field_name=0x7f120163;

    public static int login_field_password=0x7f120164;

    public static int login_field_repeat_password=0x7f120165;

    public static int login_or=0x7f120166;

    public static int login_password_recovery_description=0x7f120167;

    public static int login_password_recovery_title=0x7f120168;

    public static int login_sign_in_description=0x7f120169;

    public static int login_sign_up_description=0x7f12016a;

    public static int login_sign_up_finish_help=0x7f12016b;

    public static int login_sign_up_finish_title=0x7f12016c;

    public static int login_title=0x7f12016d;

    public static int login_welcome=0x7f12016e;

    public static int low_priority_notifications_channel_id=0x7f12016f;

    public static int low_priority_notifications_channel_name=0x7f120170;

    public static int map_api_key=0x7f1201ba;

    public static int map_button_call=0x7f1201bb;

    public static int map_button_copy=0x7f1201bc;

    public static int map_call=0x7f1201bd;

    public static int map_find=0x7f1201be;

    public static int map_help=0x7f1201bf;

    public static int map_help_events=0x7f1201c0;

    public static int map_help_events_description=0x7f1201c1;

    public static int map_help_ratings=0x7f1201c2;

    public static int map_help_ratings_0=0x7f1201c3;

    public static int map_help_ratings_1=0x7f1201c4;

    public static int map_help_ratings_2=0x7f1201c5;

    public static int map_help_ratings_3=0x7f1201c6;

    public static int map_help_types=0x7f1201c7;

    public static int map_help_types_cafe=0x7f1201c8;

    public static int map_help_types_club=0x7f1201c9;

    public static int map_help_types_fast_food=0x7f1201ca;

    public static int map_help_types_fish_restaurant=0x7f1201cb;

    public static int map_help_types_pizza=0x7f1201cc;

    public static int map_help_types_pub=0x7f1201cd;

    public static int map_help_types_restaurant=0x7f1201ce;

    public static int map_help_types_steakhouse=0x7f1201cf;

    public static int map_help_types_sushi=0x7f1201d0;

    public static int map_help_types_vegetarian_restaurant=0x7f1201d1;

    public static int map_help_user_location=0x7f1201d2;

    public static int map_point_dialog_button=0x7f1201d3;

    public static int map_point_dialog_description=0x7f1201d4;

    public static int map_point_title=0x7f1201d5;

    public static int map_settings=0x7f1201d6;

    public static int map_settings_normal=0x7f1201d7;

    public static int map_settings_satellite=0x7f1201d8;

    public static int maybe_closed=0x7f1201ef;

    public static int meter=0x7f1201f0;

    public static int mi=0x7f1201f1;

    public static int michelin=0x7f1201f2;

    public static int mon_full=0x7f1201f3;

    public static int network_error_message_certificate=0x7f120233;

    public static int network_error_message_connection=0x7f120234;

    public static int network_error_message_data_format=0x7f120235;

    public static int new_=0x7f120236;

    public static int next=0x7f120237;

    public static int no=0x7f120238;

    public static int no_places_found=0x7f120239;

    public static int not_now=0x7f12023a;

    public static int not_rated_yet=0x7f12023b;

    public static int notification_category_description=0x7f12023d;

    public static int notification_category_title=0x7f12023e;

    public static int notification_dialog_set_notification_button_title=0x7f12023f;

    public static int notification_geo_button_title=0x7f120240;

    public static int notification_geo_city_title=0x7f120241;

    public static int notification_geo_description=0x7f120242;

    public static int notification_geo_title=0x7f120243;

    public static int notification_global_dialog_profile_text=0x7f120244;

    public static int notification_offer_dialog_description=0x7f120245;

    public static int notification_setting_dialog_description=0x7f120246;

    public static int notification_setting_toolbar_title=0x7f120247;

    public static int notification_type_description=0x7f120248;

    public static int notification_type_title=0x7f120249;

    public static int number_in_city=0x7f12024a;

    public static int number_in_city_alternative=0x7f12024b;

    public static int ok=0x7f12024c;

    public static int open=0x7f12024d;

    public static int open_until=0x7f12024e;

    public static int opens_at=0x7f12024f;

    public static int opentable=0x7f120250;

    public static int or=0x7f120251;

    public static int photo_not_found=0x7f120257;

    public static int photos=0x7f120258;

    public static int privacy_policy=0x7f120259;

    public static int privacy_policy_link=0x7f12025a;

    public static int profile_add_business=0x7f12025b;

    public static int profile_edit=0x7f12025c;

    public static int profile_edit_button_logout=0x7f12025d;

    public static int profile_edit_button_save=0x7f12025e;

    public static int profile_edit_date_registration=0x7f12025f;

    public static int profile_edit_description=0x7f120260;

    public static int profile_edit_description_change_email=0x7f120261;

    public static int profile_edit_dialog_change_email=0x7f120262;

    public static int profile_edit_dialog_close=0x7f120263;

    public static int profile_edit_dialog_exit=0x7f120264;

    public static int profile_edit_dialog_exit_message=0x7f120265;

    public static int profile_edit_email=0x7f120266;

    public static int profile_edit_location=0x7f120267;

    public static int profile_edit_name=0x7f120268;

    public static int profile_edit_search_city_hint=0x7f120269;

    public static int profile_edit_tab_info=0x7f12026a;

    public static int profile_edit_tab_reviews=0x7f12026b;

    public static int profile_edit_title_change_email=0x7f12026c;

    public static int profile_edit_web=0x7f12026d;

    public static int profile_favorite=0x7f12026e;

    public static int profile_favorite_empty=0x7f12026f;

    public static int profile_favorite_title=0x7f120270;

    public static int profile_favorite_title_empty=0x7f120271;

    public static int profile_help=0x7f120272;

    public static int profile_logout_dialog_title=0x7f120273;

    public static int profile_no_photos=0x7f120274;

    public static int profile_no_reviews=0x7f120275;

    public static int profile_notification=0x7f120276;

    public static int profile_photos_title=0x7f120277;

    public static int profile_photos_title_by_restaurant=0x7f120278;

    public static int profile_promo=0x7f120279;

    public static int profile_promo_empty=0x7f12027a;

    public static int profile_promo_ended=0x7f12027b;

    public static int profile_promo_title=0x7f12027c;

    public static int profile_promo_title_empty=0x7f12027d;

    public static int profile_remove_account_dialog=0x7f12027e;

    public static int profile_remove_review_title=0x7f12027f;

    public static int project_id=0x7f120280;

    public static int push_notification=0x7f120281;

    public static int radius_1000=0x7f120282;

    public static int radius_10000=0x7f120283;

    public static int radius_100000=0x7f120284;

    public static int radius_200=0x7f120285;

    public static int radius_2000=0x7f120286;

    public static int radius_20000=0x7f120287;

    public static int radius_500=0x7f120288;

    public static int radius_5000=0x7f120289;

    public static int radius_50000=0x7f12028a;

    public static int radius_75000=0x7f12028b;

    public static int rating_guide_michelin=0x7f12028e;

    public static int rating_in_city=0x7f12028f;

    public static int rating_in_city_not_specified=0x7f120290;

    public static int rating_not_yet=0x7f120291;

    public static int read_more=0x7f120292;

    public static int remove_account_button_title=0x7f120293;

    public static int reopens=0x7f120294;

    public static int repeat=0x7f120295;

    public static int request_remove_info=0x7f120296;

    public static int reset_password_button_title=0x7f120297;

    public static int reset_password_no_compare_passwords=0x7f120298;

    public static int reset_password_password_placeholder=0x7f120299;

    public static int reset_password_repeat_password_placeholder=0x7f12029a;

    public static int reset_password_success=0x7f12029b;

    public static int reset_password_title=0x7f12029c;

    public static int restaurant_all_review_place=0x7f12029d;

    public static int restaurant_all_reviews_on=0x7f12029e;

    public static int restaurant_book=0x7f12029f;

    public static int restaurant_comment_all_reviews=0x7f1202a0;

    public static int restaurant_comment_answer=0x7f1202a1;

    public static int restaurant_comment_leave_feedback=0x7f1202a2;

    public static int restaurant_comment_restaurants_nearby=0x7f1202a3;

    public static int restaurant_features=0x7f1202a4;

    public static int restaurant_gallery=0x7f1202a5;

    public static int restaurant_gallery_image_copyright=0x7f1202a6;

    public static int restaurant_gallery_show_full=0x7f1202a7;

    public static int restaurant_guru=0x7f1202a8;

    public static int restaurant_guru_debug_settings=0x7f1202a9;

    public static int restaurant_kitchen_not_found=0x7f1202aa;

    public static int restaurant_menu=0x7f1202ab;

    public static int restaurant_no_timetable=0x7f1202ac;

    public static int restaurant_no_timetable_short=0x7f1202ad;

    public static int restaurant_photos=0x7f1202ae;

    public static int restaurant_price_not_found=0x7f1202af;

    public static int restaurant_price_person=0x7f1202b0;

    public static int restaurant_promo=0x7f1202b1;

    public static int restaurant_ratings=0x7f1202b2;

    public static int restaurant_ratings_full=0x7f1202b3;

    public static int restaurant_reed_description=0x7f1202b4;

    public static int restaurant_review_not_found=0x7f1202b5;

    public static int restaurant_review_wit_photo_not_found=0x7f1202b6;

    public static int restaurant_reviews_empty_error=0x7f1202b7;

    public static int restaurant_reviews_nothing=0x7f1202b8;

    public static int restaurant_rout=0x7f1202b9;

    public static int restaurant_share=0x7f1202ba;

    public static int restaurant_share_body=0x7f1202bb;

    public static int restaurant_share_title=0x7f1202bc;

    public static int restaurant_status_new=0x7f1202bd;

    public static int restaurant_status_promo=0x7f1202be;

    public static int restaurant_timetable=0x7f1202bf;

    public static int restaurants_filter_all=0x7f1202c0;

    public static int restaurants_filter_beverages=0x7f1202c1;

    public static int restaurants_filter_collections=0x7f1202c2;

    public static int restaurants_filter_dishes=0x7f1202c3;

    public static int restaurants_filter_distance=0x7f1202c4;

    public static int restaurants_filter_establishment=0x7f1202c5;

    public static int restaurants_filter_events=0x7f1202c6;

    public static int restaurants_filter_features=0x7f1202c7;

    public static int restaurants_filter_kitchen=0x7f1202c8;

    public static int restaurants_filter_location=0x7f1202c9;

    public static int restaurants_filter_new=0x7f1202ca;

    public static int restaurants_filter_price=0x7f1202cb;

    public static int restaurants_filter_radius=0x7f1202cc;

    public static int restaurants_filter_ratings=0x7f1202cd;

    public static int restaurants_filter_reset=0x7f1202ce;

    public static int restaurants_filter_work_time=0x7f1202cf;

    public static int restaurants_filter_work_time_all=0x7f1202d0;

    public static int restaurants_filter_work_time_any=0x7f1202d1;

    public static int restaurants_filter_work_time_current=0x7f1202d2;

    public static int restaurants_filter_work_time_now=0x7f1202d3;

    public static int restaurants_filters=0x7f1202d4;

    public static int restaurants_filters_city_center=0x7f1202d5;

    public static int restaurants_filters_city_full=0x7f1202d6;

    public static int restaurants_filters_search=0x7f1202d7;

    public static int restaurants_filters_search_placeholder=0x7f1202d8;

    public static int restaurants_filters_show=0x7f1202d9;

    public static int restaurants_filters_smap_point=0x7f1202da;

    public static int restaurants_filters_sort_alphabet=0x7f1202db;

    public static int restaurants_filters_sort_popularity=0x7f1202dc;

    public static int restaurants_filters_user_point=0x7f1202dd;

    public static int restaurants_not_found=0x7f1202de;

    public static int restaurants_sort=0x7f1202df;

    public static int review_add_comment=0x7f1202e0;

    public static int review_add_photo=0x7f1202e1;

    public static int review_app_comment_placeholder=0x7f1202e2;

    public static int review_app_thanks_description=0x7f1202e3;

    public static int review_app_thanks_title=0x7f1202e4;

    public static int review_app_title=0x7f1202e5;

    public static int review_comment_edit_placeholder=0x7f1202e6;

    public static int review_comment_edit_title=0x7f1202e7;

    public static int review_comment_reply_placeholder=0x7f1202e8;

    public static int review_comment_reply_title=0x7f1202e9;

    public static int review_email=0x7f1202ea;

    public static int review_empty_search_by_query=0x7f1202eb;

    public static int review_name=0x7f1202ec;

    public static int review_owner_response=0x7f1202ed;

    public static int review_show_all_reviews=0x7f1202ee;

    public static int review_title=0x7f1202ef;

    public static int reviews=0x7f1202f0;

    public static int reviews_all_areas=0x7f1202f1;

    public static int reviews_all_rating=0x7f1202f2;

    public static int reviews_complain_bottom_sheet_title=0x7f1202f3;

    public static int reviews_complain_bottom_textfield=0x7f1202f4;

    public static int reviews_complain_confiditional=0x7f1202f5;

    public static int reviews_complain_copyrating=0x7f1202f6;

    public static int reviews_complain_obscene=0x7f1202f7;

    public static int reviews_complain_photo=0x7f1202f8;

    public static int reviews_complain_quality=0x7f1202f9;

    public static int reviews_moderation=0x7f1202fa;

    public static int reviews_show_all_comments=0x7f1202fb;

    public static int reviews_title=0x7f1202fc;

    public static int sat_full=0x7f1202fd;

    public static int search=0x7f1202fe;

    public static int search_ai_title=0x7f1202ff;

    public static int see_all=0x7f120304;

    public static int select_all=0x7f120305;

    public static int selected_filter_with_number=0x7f120307;

    public static int send=0x7f120308;

    public static int share_your_experience=0x7f120309;

    public static int sig_in=0x7f12030c;

    public static int something_wrong=0x7f12030d;

    public static int sort_distance=0x7f12030e;

    public static int sort_distance_and_rating=0x7f12030f;

    public static int sort_overall=0x7f120310;

    public static int subscribe_on_new_receipts=0x7f120315;

    public static int suggest_cuisines=0x7f120316;

    public static int suggest_location_un_enabled=0x7f120317;

    public static int suggest_meal_placeholder=0x7f120318;

    public static int suggest_meals=0x7f120319;

    public static int suggest_not_found=0x7f12031a;

    public static int suggest_not_found_html=0x7f12031b;

    public static int suggest_place_placeholder=0x7f12031c;

    public static int suggest_places=0x7f12031d;

    public static int suggest_places_title=0x7f12031e;

    public static int suggest_restaurants=0x7f12031f;

    public static int suggest_search_by_my_location=0x7f120320;

    public static int suggest_search_by_point_on_map=0x7f120321;

    public static int suggest_search_empty=0x7f120322;

    public static int suggest_show_more=0x7f120323;

    public static int suggest_turn_on_location=0x7f120324;

    public static int suggest_types=0x7f120325;

    public static int suggest_word_laces=0x7f120326;

    public static int sun_full=0x7f120327;

    public static int tab_best=0x7f12032a;

    public static int tab_chat=0x7f12032b;

    public static int tab_dishes=0x7f12032c;

    public static int tab_home=0x7f12032d;

    public static int tab_profile=0x7f12032e;

    public static int tab_search=0x7f12032f;

    public static int tags_title=0x7f120330;

    public static int thu_full=0x7f120332;

    public static int time_work_not_specified=0x7f120333;

    public static int title=0x7f120334;

    public static int top_hundred=0x7f120337;

    public static int tripadvisor=0x7f120338;

    public static int tue_full=0x7f120339;

    public static int type_not_specified=0x7f12033a;

    public static int un_select_all=0x7f12033b;

    public static int update_app_description=0x7f12033c;

    public static int update_app_title=0x7f12033d;

    public static int update_app_update=0x7f12033e;

    public static int wed_full=0x7f12033f;

    public static int yandex=0x7f120340;

    public static int yelp=0x7f120341;

    public static int yes=0x7f120342;

    public static int zomato=0x7f120343;

    public static int сloses_at=0x7f120344;

    private string() {}
  }

  public static final class style {
    public static int Theme_Restaurant=0x7f13029e;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f150000;

    public static int data_extraction_rules=0x7f150001;

    public static int network_security_config=0x7f150003;

    private xml() {}
  }
}
