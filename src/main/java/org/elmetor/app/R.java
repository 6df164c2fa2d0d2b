package org.elmetor.app;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int divider_line = 2131034115;
        public static final int normal_text = 2131034113;
        public static final int title_divider = 2131034116;
        public static final int title_text = 2131034112;
        public static final int view_bg_pressed = 2131034114;
    }

    public static final class drawable {
        public static final int background = 2130837504;
        public static final int button_back = 2130837505;
        public static final int button_menu = 2130837506;
        public static final int button_phone = 2130837507;
        public static final int edittext_bg = 2130837508;
        public static final int edittext_enable_bg = 2130837509;
        public static final int edittext_unable_bg = 2130837510;
        public static final int ic_launcher = 2130837511;
        public static final int logo = 2130837512;
        public static final int menu_dialog_bg = 2130837513;
        public static final int scrollbar = 2130837514;
        public static final int triangle_right = 2130837515;
        public static final int view_bg_selector = 2130837516;
    }

    public static final class id {
        public static final int editText_Comment = 2131230760;
        public static final int editText_Email = 2131230758;
        public static final int editText_InputFeedbackField = 2131230731;
        public static final int editText_Location = 2131230756;
        public static final int editText_Name = 2131230752;
        public static final int editText_Phone = 2131230754;
        public static final int imageView_Back = 2131230722;
        public static final int imageView_DirDivider = 2131230734;
        public static final int imageView_Divider = 2131230738;
        public static final int imageView_DividerLine = 2131230730;
        public static final int imageView_Indicator = 2131230736;
        public static final int imageView_Logo = 2131230725;
        public static final int imageView_Menu = 2131230732;
        public static final int imageView_TitleDivider = 2131230723;
        public static final int listView = 2131230735;
        public static final int radioButton_Add = 2131230748;
        public static final int radioButton_Delete = 2131230749;
        public static final int radioButton_Modifiy = 2131230747;
        public static final int radioGroup = 2131230746;
        public static final int relativeLayout_Comment = 2131230759;
        public static final int relativeLayout_Email = 2131230757;
        public static final int relativeLayout_Information = 2131230737;
        public static final int relativeLayout_Location = 2131230755;
        public static final int relativeLayout_Logo = 2131230724;
        public static final int relativeLayout_Menu_About = 2131230761;
        public static final int relativeLayout_Menu_Exit = 2131230763;
        public static final int relativeLayout_Name = 2131230750;
        public static final int relativeLayout_Phone = 2131230753;
        public static final int relativeLayout_Title = 2131230720;
        public static final int relativeLayout_Type = 2131230744;
        public static final int textViewType = 2131230745;
        public static final int textView_Comment = 2131230742;
        public static final int textView_Copyright = 2131230728;
        public static final int textView_Description = 2131230739;
        public static final int textView_Dir = 2131230733;
        public static final int textView_Email = 2131230741;
        public static final int textView_Location = 2131230740;
        public static final int textView_LogoName = 2131230726;
        public static final int textView_Menu_About = 2131230762;
        public static final int textView_Menu_Exit = 2131230764;
        public static final int textView_Name = 2131230751;
        public static final int textView_Phone = 2131230743;
        public static final int textView_Submit = 2131230729;
        public static final int textView_Title = 2131230721;
        public static final int textView_Version = 2131230727;
    }

    public static final class layout {
        public static final int layout_about = 2130903040;
        public static final int layout_contact = 2130903041;
        public static final int layout_contact_listitem = 2130903042;
        public static final int layout_feedback = 2130903043;
        public static final int layout_main = 2130903044;
        public static final int layout_menu_dialog = 2130903045;
    }

    public static final class raw {
        public static final int database = 2130968576;
    }

    public static final class string {
        public static final int About_CommitFeedback = 2131099695;
        public static final int About_Copyright = 2131099697;
        public static final int About_DoUploadFeedback = 2131099698;
        public static final int About_FeedbackHint = 2131099694;
        public static final int About_NoInput = 2131099696;
        public static final int About_Title = 2131099692;
        public static final int About_UploadFeedbackSucceed = 2131099699;
        public static final int About_Version = 2131099693;
        public static final int Contact_AddFavorite = 2131099676;
        public static final int Contact_AddToContactList = 2131099677;
        public static final int Contact_Comment = 2131099683;
        public static final int Contact_DailPhone = 2131099675;
        public static final int Contact_DialPhoneNumber = 2131099686;
        public static final int Contact_Email = 2131099680;
        public static final int Contact_FixInfomation = 2131099679;
        public static final int Contact_Location = 2131099682;
        public static final int Contact_Name = 2131099681;
        public static final int Contact_Phone = 2131099684;
        public static final int Contact_QueryContactList = 2131099685;
        public static final int Contact_SendByMessage = 2131099678;
        public static final int Contact_SendEmail = 2131099674;
        public static final int Contact_Title = 2131099673;
        public static final int ExitApp = 2131099659;
        public static final int FavoriteContact_AddFailed = 2131099666;
        public static final int FavoriteContact_AddSucceed = 2131099665;
        public static final int FavoriteContact_ChangeName = 2131099663;
        public static final int FavoriteContact_DisplayName = 2131099660;
        public static final int FavoriteContact_HasAdd = 2131099664;
        public static final int FavoriteContact_RemoveConfirm = 2131099661;
        public static final int FavoriteContact_RemoveFavorite = 2131099662;
        public static final int Feedback_Add = 2131099671;
        public static final int Feedback_Delete = 2131099672;
        public static final int Feedback_LastHint = 2131099668;
        public static final int Feedback_Modifiy = 2131099670;
        public static final int Feedback_Title = 2131099667;
        public static final int Feedback_Type = 2131099669;
        public static final int JsonError = 2131099657;
        public static final int Menu_About = 2131099689;
        public static final int Menu_Exit = 2131099690;
        public static final int Menu_Favorite = 2131099688;
        public static final int Menu_Refresh = 2131099687;
        public static final int MorePressExit = 2131099691;
        public static final int NetworkConnectionFailed = 2131099656;
        public static final int ServerError = 2131099655;
        public static final int UnknownError = 2131099658;
        public static final int app_name = 2131099648;
        public static final int cancel = 2131099654;
        public static final int channel = 2131099650;
        public static final int ok = 2131099653;
        public static final int platform = 2131099651;
        public static final int user_agent = 2131099652;
        public static final int version = 2131099649;
    }

    public static final class style {
        public static final int MenuDialog = 2131165184;
    }
}
