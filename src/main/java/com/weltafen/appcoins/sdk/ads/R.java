package com.weltafen.appcoins.sdk.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130837543;
        public static final int font = 2130837617;
        public static final int fontProviderAuthority = 2130837619;
        public static final int fontProviderCerts = 2130837620;
        public static final int fontProviderFetchStrategy = 2130837621;
        public static final int fontProviderFetchTimeout = 2130837622;
        public static final int fontProviderPackage = 2130837623;
        public static final int fontProviderQuery = 2130837624;
        public static final int fontStyle = 2130837625;
        public static final int fontWeight = 2130837626;

        private attr() {
        }
    }

    public static final class bool {
        public static final int dialog_wallet_install_has_image = 2130903044;

        private bool() {
        }
    }

    public static final class color {
        public static final int btn_end_gradient_color = 2130968612;
        public static final int btn_start_gradient_color = 2130968613;
        public static final int dialog_wallet_install_download_button_text_color = 2130968616;
        public static final int notification_action_color_filter = 2130968638;
        public static final int notification_icon_bg_color = 2130968639;
        public static final int ripple_material_light = 2130968649;
        public static final int secondary_text_default_material_light = 2130968651;
        public static final int transparent = 2130968662;
        public static final int white = 2130968663;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034187;
        public static final int compat_button_inset_vertical_material = 2131034188;
        public static final int compat_button_padding_horizontal_material = 2131034189;
        public static final int compat_button_padding_vertical_material = 2131034190;
        public static final int compat_control_corner_material = 2131034191;
        public static final int notification_action_icon_size = 2131034201;
        public static final int notification_action_text_size = 2131034202;
        public static final int notification_big_circle_margin = 2131034203;
        public static final int notification_content_margin_start = 2131034204;
        public static final int notification_large_icon_height = 2131034205;
        public static final int notification_large_icon_width = 2131034206;
        public static final int notification_main_column_padding_top = 2131034207;
        public static final int notification_media_narrow_margin = 2131034208;
        public static final int notification_right_icon_size = 2131034209;
        public static final int notification_right_side_padding_top = 2131034210;
        public static final int notification_small_icon_background_padding = 2131034211;
        public static final int notification_small_icon_size_as_large = 2131034212;
        public static final int notification_subtext_size = 2131034213;
        public static final int notification_top_pad = 2131034214;
        public static final int notification_top_pad_large_text = 2131034215;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_card = 2131099731;
        public static final int dialog_wallet_install_download_button_background = 2131099735;
        public static final int dialog_wallet_install_empty_image = 2131099736;
        public static final int dialog_wallet_install_graphic = 2131099737;
        public static final int dialog_wallet_install_icon = 2131099738;
        public static final int dialog_wallet_install_parent_background = 2131099739;
        public static final int dialog_wallet_install_shape_color_normal = 2131099740;
        public static final int dialog_wallet_install_shape_color_pressed = 2131099741;
        public static final int gradient_progress = 2131099752;
        public static final int notification_action_background = 2131099756;
        public static final int notification_bg = 2131099757;
        public static final int notification_bg_low = 2131099758;
        public static final int notification_bg_low_normal = 2131099759;
        public static final int notification_bg_low_pressed = 2131099760;
        public static final int notification_bg_normal = 2131099761;
        public static final int notification_bg_normal_pressed = 2131099762;
        public static final int notification_icon_background = 2131099763;
        public static final int notification_template_icon_bg = 2131099764;
        public static final int notification_template_icon_low_bg = 2131099765;
        public static final int notification_tile_bg = 2131099766;
        public static final int notify_panel_notification_icon_bg = 2131099767;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_bolt = 2131165184;
        public static final int roboto_medium = 2131165185;
        public static final int roboto_regular = 2131165186;

        private font() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230733;
        public static final int action_divider = 2131230735;
        public static final int action_image = 2131230736;
        public static final int action_text = 2131230742;
        public static final int actions = 2131230743;
        public static final int async = 2131230749;
        public static final int blocking = 2131230751;
        public static final int chronometer = 2131230760;
        public static final int dialog_wallet_install_button_cancel = 2131230769;
        public static final int dialog_wallet_install_button_download = 2131230770;
        public static final int dialog_wallet_install_image_graphic = 2131230771;
        public static final int dialog_wallet_install_image_icon = 2131230772;
        public static final int dialog_wallet_install_text_message = 2131230773;
        public static final int forever = 2131230782;
        public static final int icon = 2131230787;
        public static final int icon_group = 2131230788;
        public static final int info = 2131230792;
        public static final int italic = 2131230793;
        public static final int line1 = 2131230795;
        public static final int line3 = 2131230796;
        public static final int loading_dialog_install = 2131230799;
        public static final int normal = 2131230806;
        public static final int notification_background = 2131230807;
        public static final int notification_main_column = 2131230808;
        public static final int notification_main_column_container = 2131230809;
        public static final int progressBar = 2131230811;
        public static final int right_icon = 2131230816;
        public static final int right_side = 2131230817;
        public static final int tag_transition_group = 2131230849;
        public static final int text = 2131230850;
        public static final int text2 = 2131230851;
        public static final int time = 2131230854;
        public static final int title = 2131230855;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296260;

        private integer() {
        }
    }

    public static final class layout {
        public static final int install_dialog_activity = 2131361820;
        public static final int loading_dialog_install = 2131361821;
        public static final int notification_action = 2131361822;
        public static final int notification_action_tombstone = 2131361823;
        public static final int notification_template_custom_big = 2131361824;
        public static final int notification_template_icon_group = 2131361825;
        public static final int notification_template_part_chronometer = 2131361826;
        public static final int notification_template_part_time = 2131361827;
        public static final int wallet_install_dialog = 2131361832;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_wallet_install = 2131492894;
        public static final int app_wallet_install_wallet_from_ads = 2131492895;
        public static final int app_wallet_install_wallet_from_iab = 2131492896;
        public static final int app_wallet_skip = 2131492897;
        public static final int app_wallet_wallet_missing = 2131492898;
        public static final int iap_wallet_and_appstore_not_installed_popup_body = 2131492905;
        public static final int iap_wallet_and_appstore_not_installed_popup_button = 2131492906;
        public static final int poa_wallet_not_installed_notification_body = 2131492908;
        public static final int poa_wallet_not_installed_notification_title = 2131492909;
        public static final int status_bar_notification_info_overflow = 2131492911;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131558631;
        public static final int TextAppearance_Compat_Notification_Info = 2131558632;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558633;
        public static final int TextAppearance_Compat_Notification_Time = 2131558634;
        public static final int TextAppearance_Compat_Notification_Title = 2131558635;
        public static final int Widget_Compat_NotificationActionContainer = 2131558739;
        public static final int Widget_Compat_NotificationActionText = 2131558740;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130837543};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130837617, 2130837625, 2130837626};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130837619, 2130837620, 2130837621, 2130837622, 2130837623, 2130837624};

        private styleable() {
        }
    }
}
