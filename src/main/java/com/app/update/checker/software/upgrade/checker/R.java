package com.app.update.checker.software.upgrade.checker;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_anim = 2130771996;

        private anim() {
        }
    }

    public static final class color {
        public static final int background_color = 2131099677;
        public static final int black = 2131099682;
        public static final int black2 = 2131099683;
        public static final int colorPrimary = 2131099701;
        public static final int colorPrimaryDark = 2131099702;
        public static final int color_2 = 2131099703;
        public static final int color_batch = 2131099704;
        public static final int color_check_scan = 2131099705;
        public static final int color_detail_backgroun = 2131099706;
        public static final int color_intalled = 2131099707;
        public static final int color_os = 2131099708;
        public static final int color_system = 2131099709;
        public static final int color_text_batch = 2131099710;
        public static final int color_text_installed = 2131099711;
        public static final int color_text_system = 2131099712;
        public static final int ic_launcher_background = 2131099772;
        public static final int item_name_color = 2131099773;
        public static final int purple_200 = 2131100258;
        public static final int purple_500 = 2131100259;
        public static final int purple_700 = 2131100260;
        public static final int teal_200 = 2131100274;
        public static final int teal_700 = 2131100275;
        public static final int white = 2131100281;

        private color() {
        }
    }

    public static final class dimen {
        public static final int menu_radius = 2131166204;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back = 2131230838;
        public static final int back_detail2 = 2131230839;
        public static final int back_details = 2131230840;
        public static final int back_search = 2131230841;
        public static final int btn_check_batch = 2131230842;
        public static final int btn_check_installed = 2131230843;
        public static final int btn_check_scan = 2131230844;
        public static final int btn_check_system = 2131230845;
        public static final int drawable_back_white = 2131230878;
        public static final int drawable_button = 2131230879;
        public static final int drawable_cornered_nav = 2131230880;
        public static final int ic_batch_uninstall = 2131230883;
        public static final int ic_batch_uninstaller = 2131230884;
        public static final int ic_confirm = 2131230886;
        public static final int ic_exit = 2131230887;
        public static final int ic_header = 2131230888;
        public static final int ic_icon = 2131230889;
        public static final int ic_icon_inside = 2131230890;
        public static final int ic_install_apps = 2131230891;
        public static final int ic_installed_apps = 2131230892;
        public static final int ic_launch_app = 2131230894;
        public static final int ic_launcher_foreground = 2131230895;
        public static final int ic_menu = 2131230899;
        public static final int ic_open_app = 2131230904;
        public static final int ic_os_update = 2131230905;
        public static final int ic_privacy = 2131230906;
        public static final int ic_rate_us = 2131230907;
        public static final int ic_scan = 2131230908;
        public static final int ic_search = 2131230909;
        public static final int ic_share = 2131230910;
        public static final int ic_system_apps = 2131230911;
        public static final int ic_system_apps_icon = 2131230912;
        public static final int ic_terms_condition = 2131230913;
        public static final int ic_uninstall_this = 2131230914;
        public static final int ic_update_os = 2131230915;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins = 2131296256;
        public static final int poppins_bold = 2131296257;
        public static final int poppins_light = 2131296258;
        public static final int poppins_medium = 2131296259;
        public static final int poppins_semibold = 2131296260;
        public static final int poppins_thin = 2131296261;

        private font() {
        }
    }

    public static final class id {
        public static final int ad_advertiser = 2131361863;
        public static final int ad_app_icon = 2131361864;
        public static final int ad_body = 2131361865;
        public static final int ad_call_to_action = 2131361866;
        public static final int ad_headline = 2131361867;
        public static final int ad_media = 2131361868;
        public static final int ad_price = 2131361869;
        public static final int ad_stars = 2131361870;
        public static final int ad_store = 2131361871;
        public static final int appCompatImageView = 2131361885;
        public static final int appCompatImageView2 = 2131361886;
        public static final int appCompatImageView3 = 2131361887;
        public static final int appCompatImageView4 = 2131361888;
        public static final int appCompatImageView5 = 2131361889;
        public static final int appCompatTextView = 2131361890;
        public static final int appCompatTextView10 = 2131361891;
        public static final int appCompatTextView11 = 2131361892;
        public static final int appCompatTextView12 = 2131361893;
        public static final int appCompatTextView13 = 2131361894;
        public static final int appCompatTextView14 = 2131361895;
        public static final int appCompatTextView16 = 2131361896;
        public static final int appCompatTextView17 = 2131361897;
        public static final int appCompatTextView2 = 2131361898;
        public static final int appCompatTextView3 = 2131361899;
        public static final int appCompatTextView4 = 2131361900;
        public static final int appCompatTextView5 = 2131361901;
        public static final int appCompatTextView6 = 2131361902;
        public static final int appCompatTextView7 = 2131361903;
        public static final int appCompatTextView8 = 2131361904;
        public static final int appCompatTextView9 = 2131361905;
        public static final int banner_ad = 2131361914;
        public static final int bottom = 2131361921;
        public static final int btn_accept = 2131361931;
        public static final int btn_check = 2131361932;
        public static final int btn_decline = 2131361933;
        public static final int btn_items = 2131361934;
        public static final int btn_no = 2131361935;
        public static final int btn_ok = 2131361936;
        public static final int btn_scan = 2131361937;
        public static final int btn_yes = 2131361938;
        public static final int card = 2131361945;
        public static final int circular_progressBar = 2131361964;
        public static final int cl_main = 2131361965;
        public static final int cl_no_internet = 2131361966;
        public static final int constraintLayout = 2131361976;
        public static final int container = 2131361977;
        public static final int drawer_layout = 2131362018;
        public static final int et_search = 2131362035;
        public static final int fragment_bacth_uninstall = 2131362053;
        public static final int fragment_installed_apps = 2131362055;
        public static final int fragment_main = 2131362056;
        public static final int fragment_scan_apps = 2131362057;
        public static final int fragment_system_apps = 2131362058;
        public static final int frameLayout = 2131362059;
        public static final int guide = 2131362075;
        public static final int guide_mid = 2131362076;
        public static final int guide_mids = 2131362077;
        public static final int guideline2 = 2131362079;
        public static final int guidemid = 2131362080;
        public static final int iv_back = 2131362102;
        public static final int iv_back2 = 2131362103;
        public static final int iv_drawer = 2131362104;
        public static final int iv_icon = 2131362105;
        public static final int iv_image = 2131362106;
        public static final int ll_launcher = 2131362120;
        public static final int ll_no_apps = 2131362121;
        public static final int ll_no_internet = 2131362122;
        public static final int ll_onTerm = 2131362123;
        public static final int ll_openapp = 2131362124;
        public static final int ll_progress = 2131362125;
        public static final int ll_search = 2131362126;
        public static final int ll_uinstall = 2131362127;
        public static final int lower_text = 2131362130;
        public static final int lower_text_size = 2131362131;
        public static final int lower_text_version = 2131362132;
        public static final int main_content = 2131362134;
        public static final int menu_batch_uninstall = 2131362159;
        public static final int menu_installed_apps = 2131362160;
        public static final int menu_os_update = 2131362161;
        public static final int menu_privacy = 2131362162;
        public static final int menu_rate = 2131362163;
        public static final int menu_scan = 2131362164;
        public static final int menu_share = 2131362165;
        public static final int menu_system_apps = 2131362166;
        public static final int nav_graph = 2131362202;
        public static final int nav_view = 2131362204;
        public static final int nestedScrollView = 2131362212;
        public static final int nestedScrollView3 = 2131362213;
        public static final int progress_circle_text = 2131362245;
        public static final int progress_storage = 2131362248;
        public static final int progress_storage_apps = 2131362249;
        public static final int progress_text = 2131362250;
        public static final int progress_text_apps = 2131362251;
        public static final int rv_items = 2131362266;
        public static final int top = 2131362371;
        public static final int tv_app_name = 2131362382;
        public static final int tv_app_text = 2131362383;
        public static final int tv_name = 2131362384;
        public static final int tv_size = 2131362385;
        public static final int tv_text = 2131362386;
        public static final int tv_total_apps = 2131362387;
        public static final int tv_update = 2131362388;
        public static final int tv_version = 2131362389;
        public static final int upper_text = 2131362394;

        private id() {
        }
    }

    public static final class string {
        public static final int Yes = 2131951616;
        public static final int accept = 2131951644;
        public static final int ad_attribution = 2131951645;
        public static final int app_id = 2131951647;
        public static final int app_list = 2131951648;
        public static final int app_name = 2131951649;
        public static final int app_name2 = 2131951650;
        public static final int apps_feature = 2131951652;
        public static final int banner = 2131951653;
        public static final int batch_uninstall = 2131951654;
        public static final int batch_uninstall_text = 2131951655;
        public static final int check = 2131951661;
        public static final int check_update = 2131951662;
        public static final int communication = 2131951683;
        public static final int confirmation = 2131951684;
        public static final int decline = 2131951686;
        public static final int delete = 2131951687;
        public static final int end_text = 2131951688;
        public static final int exit_text = 2131951690;
        public static final int fragment_details = 2131951697;
        public static final int fragment_main = 2131951698;
        public static final int hello_blank_fragment = 2131951699;
        public static final int in_phone = 2131951702;
        public static final int in_playstore = 2131951703;
        public static final int installed_apps = 2131951704;
        public static final int installed_updates_text = 2131951705;
        public static final int interstitial = 2131951706;
        public static final int laoding_text = 2131951709;
        public static final int lauch_app = 2131951710;
        public static final int main_features = 2131951726;
        public static final int more_feature = 2131951747;
        public static final int nativead = 2131951784;
        public static final int new_app_available_list = 2131951787;
        public static final int no = 2131951788;
        public static final int no_apps_update_found = 2131951789;
        public static final int no_data_found = 2131951790;
        public static final int no_internet = 2131951791;
        public static final int ok = 2131951799;
        public static final int open_Ads = 2131951800;
        public static final int open_app = 2131951801;
        public static final int os_update = 2131951802;
        public static final int please_wait_text = 2131951808;
        public static final int privacy_policy = 2131951809;
        public static final int rate_us = 2131951810;
        public static final int scan_apps = 2131951818;
        public static final int scan_apps_text = 2131951819;
        public static final int scanning = 2131951820;
        public static final int share_app = 2131951822;
        public static final int storage_used = 2131951824;
        public static final int system_apps = 2131951825;
        public static final int system_updates_text = 2131951826;
        public static final int terms = 2131951827;
        public static final int terms_amp_conditions = 2131951828;
        public static final int terms_text = 2131951829;
        public static final int total_installed_apps = 2131951830;
        public static final int total_scanned_apps = 2131951831;
        public static final int total_system_apps = 2131951832;
        public static final int uintall_the_app = 2131951833;
        public static final int uninstall_this_app = 2131951834;
        public static final int unisntall_app_test = 2131951835;
        public static final int updated_text = 2131951836;

        private string() {
        }
    }

    public static final class style {
        public static final int MyAlertDialogStyle = 2132017444;
        public static final int Theme_SoftwareUpdate = 2132017764;
        public static final int Theme_SoftwareUpdate_AdAttribution = 2132017765;
        public static final int progressBarBlue = 2132018214;

        private style() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class layout {
        public static final int activity_detail = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_splash = 2131558430;
        public static final int activity_terms = 2131558431;
        public static final int ad_native = 2131558432;
        public static final int alert_dilaog = 2131558433;
        public static final int content_fragment_main = 2131558436;
        public static final int fragment_batch_uninstaller = 2131558454;
        public static final int fragment_installed_apps = 2131558455;
        public static final int fragment_main = 2131558456;
        public static final int fragment_scan_apps = 2131558457;
        public static final int fragment_system_apps = 2131558458;
        public static final int header_menu_layout = 2131558459;
        public static final int rv_apps_items = 2131558523;
        public static final int rv_items_main = 2131558524;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_drawer = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int no_internet = 2131886080;

        private raw() {
        }
    }
}
