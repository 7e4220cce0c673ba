package org.lordalix.mobile_app;

public final class R {
  private R() {}

  public static final class color {
    public static int backgroundButtonColor = 2131034141;

    public static int black = 2131034146;

    public static int dark_light_blue = 2131034161;

    public static int gray = 2131034208;

    public static int green = 2131034209;

    public static int ic_launcher_background = 2131034212;

    public static int ic_launcher_background_new = 2131034213;

    public static int light_blue = 2131034214;

    public static int light_gray = 2131034215;

    public static int light_orange = 2131034216;

    public static int orange = 2131034870;

    public static int purple_200 = 2131034879;

    public static int purple_500 = 2131034880;

    public static int purple_700 = 2131034881;

    public static int red = 2131034882;

    public static int semitransparent_panel = 2131034889;

    public static int teal_200 = 2131034896;

    public static int teal_700 = 2131034897;

    public static int white = 2131034900;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131099729;

    public static int activity_vertical_margin = 2131099730;

    private dimen() {}
  }

  public static final class drawable {
    public static int __ic_launcher_foreground = 2131165226;

    public static int _ic_launcher_background = 2131165227;

    public static int _ic_launcher_foreground = 2131165228;

    public static int answer_questions = 2131165308;

    public static int background_login = 2131165311;

    public static int calendar_today = 2131165320;

    public static int cancel = 2131165321;

    public static int check_circle = 2131165322;

    public static int cloud_upload = 2131165323;

    public static int computer = 2131165324;

    public static int file_alert = 2131165330;

    public static int file_edit = 2131165331;

    public static int file_save = 2131165332;

    public static int file_text = 2131165333;

    public static int ic_arrow_back = 2131165334;

    public static int ic_launcher_background = 2131165345;

    public static int ic_launcher_background_new = 2131165346;

    public static int ic_launcher_foreground = 2131165347;

    public static int ic_logout = 2131165348;

    public static int ic_refresh = 2131165356;

    public static int ic_visibility = 2131165358;

    public static int ic_visibility_off = 2131165359;

    public static int rounded_corners = 2131165432;

    public static int saved_questionnaires = 2131165433;

    private drawable() {}
  }

  public static final class font {
    public static int lato = 2131230720;

    public static int lato_black = 2131230721;

    public static int lato_black_italic = 2131230722;

    public static int lato_bold = 2131230723;

    public static int lato_bold_italic = 2131230724;

    public static int lato_italic = 2131230725;

    public static int lato_light = 2131230726;

    public static int lato_light_italic = 2131230727;

    public static int lato_regular = 2131230728;

    public static int lato_thin = 2131230729;

    public static int lato_thin_italic = 2131230730;

    private font() {}
  }

  public static final class id {
    public static int answerValueTextView = 2131296335;

    public static int btnAction = 2131296358;

    public static int btnBack = 2131296359;

    public static int btnLogout = 2131296360;

    public static int btnRefresh = 2131296361;

    public static int buttonLayout = 2131296362;

    public static int connectionButton = 2131296388;

    public static int container = 2131296390;

    public static int containerLB = 2131296391;

    public static int containerM = 2131296392;

    public static int dateFilled = 2131296405;

    public static int dateTextView = 2131296406;

    public static int deleteButton = 2131296412;

    public static int editButton = 2131296442;

    public static int formContainer = 2131296468;

    public static int formList = 2131296469;

    public static int guidelineTop = 2131296481;

    public static int headerContainer = 2131296482;

    public static int headerFormCode = 2131296483;

    public static int iconImageView = 2131296493;

    public static int imageView = 2131296499;

    public static int itemFilledTextView = 2131296507;

    public static int itemTextView = 2131296508;

    public static int loginButton = 2131296522;

    public static int main = 2131296524;

    public static int messageTextView = 2131296551;

    public static int nestedRecyclerView = 2131296592;

    public static int passwordEditText = 2131296630;

    public static int progressOverlay = 2131296640;

    public static int questionTitleTextView = 2131296643;

    public static int questionsRecyclerView = 2131296644;

    public static int savedList = 2131296658;

    public static int sendButton = 2131296680;

    public static int serverSpinner = 2131296681;

    public static int togglePasswordButton = 2131296755;

    public static int toolbar = 2131296756;

    public static int usernameEditText = 2131296773;

    public static int versionTextView = 2131296774;

    public static int welcomeTextView = 2131296785;

    private id() {}
  }

  public static final class layout {
    public static int activity_form_edit = 2131492892;

    public static int activity_form_in = 2131492893;

    public static int activity_form_list = 2131492894;

    public static int activity_login = 2131492895;

    public static int activity_questions_answers = 2131492896;

    public static int activity_saved_form_list = 2131492897;

    public static int activity_welcome = 2131492898;

    public static int activity_wellcome = 2131492899;

    public static int item_filled_form = 2131492918;

    public static int item_form = 2131492919;

    public static int item_form_edit = 2131492920;

    public static int item_question_answer = 2131492921;

    public static int item_saved_form = 2131492922;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int action_sign_in = 2131755035;

    public static int action_sign_in_short = 2131755036;

    public static int answer_questionnaire = 2131755038;

    public static int app_name = 2131755039;

    public static int back_button = 2131755041;

    public static int base_line = 2131755042;

    public static int btn_logout = 2131755049;

    public static int btn_refresh = 2131755050;

    public static int connection_error = 2131755062;

    public static int content_description_logout = 2131755063;

    public static int content_description_refresh = 2131755064;

    public static int delete = 2131755065;

    public static int edit = 2131755066;

    public static int error_empty_fields = 2131755068;

    public static int invalid_password = 2131755075;

    public static int invalid_server = 2131755076;

    public static int invalid_username = 2131755077;

    public static int login_failed = 2131755079;

    public static int message_success = 2131755118;

    public static int monitoring = 2131755119;

    public static int null_response = 2131755182;

    public static int offline = 2131755183;

    public static int online = 2131755184;

    public static int prompt_email = 2131755190;

    public static int prompt_password = 2131755191;

    public static int refresh = 2131755192;

    public static int refresh_error = 2131755193;

    public static int refresh_success = 2131755194;

    public static int refreshing = 2131755195;

    public static int saved_questionnaires = 2131755196;

    public static int send = 2131755201;

    public static int service_error = 2131755202;

    public static int title_activity_login = 2131755206;

    public static int toggle_password = 2131755207;

    public static int welcome = 2131755208;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131820555;

    public static int BoldText = 2131820832;

    public static int Theme_Mobileapp = 2131821171;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
