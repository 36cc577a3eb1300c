package com.rentenix.storyplannermobile;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int accent = 2131034137;
        public static int accent_soft = 2131034140;
        public static int background = 2131034143;
        public static int background_top = 2131034148;
        public static int danger = 2131034163;
        public static int danger_soft = 2131034164;
        public static int hero_start = 2131034211;
        public static int success = 2131034884;
        public static int success_soft = 2131034885;
        public static int surface_dark = 2131034886;
        public static int surface_mid = 2131034887;
        public static int surface_raised = 2131034888;
        public static int surface_stroke = 2131034889;
        public static int surface_stroke_bright = 2131034890;
        public static int text_muted = 2131034897;
        public static int text_primary = 2131034898;
        public static int text_secondary = 2131034899;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_badge_danger = 2131165305;
        public static int bg_badge_online = 2131165306;
        public static int bg_badge_success = 2131165307;
        public static int bg_hero_panel = 2131165308;
        public static int bg_pill_soft = 2131165309;
        public static int bg_screen_gradient = 2131165310;
        public static int ic_launcher_foreground = 2131165334;
    }

    public static final class id {
        private id() {}

        public static int action_change_server_native = 2131230775;
        public static int action_logout = 2131230780;
        public static int action_open_external = 2131230786;
        public static int action_reload = 2131230787;
        public static int action_server = 2131230788;
        public static int addChapterButton = 2131230793;
        public static int addCharacterButton = 2131230794;
        public static int addNoteButton = 2131230795;
        public static int addVolumeButton = 2131230796;
        public static int browserButton = 2131230817;
        public static int changeServerButton = 2131230827;
        public static int chapterBodyInput = 2131230828;
        public static int chapterCount = 2131230829;
        public static int chapterLabelInput = 2131230830;
        public static int chapterMeta = 2131230831;
        public static int chapterName = 2131230832;
        public static int chapterRecycler = 2131230833;
        public static int chapterSummary = 2131230834;
        public static int chapterTitleInput = 2131230835;
        public static int characterCount = 2131230836;
        public static int characterName = 2131230837;
        public static int characterNameInput = 2131230838;
        public static int characterRecycler = 2131230839;
        public static int characterRole = 2131230840;
        public static int characterSummary = 2131230841;
        public static int charactersButton = 2131230842;
        public static int charactersCard = 2131230843;
        public static int charactersSummary = 2131230844;
        public static int conflictInput = 2131230856;
        public static int connectionBadge = 2131230857;
        public static int createProjectButton = 2131230866;
        public static int deleteButton = 2131230875;
        public static int emptyAddButton = 2131230904;
        public static int emptyAddChapterButton = 2131230905;
        public static int emptyAddVolumeButton = 2131230906;
        public static int emptyCreateButton = 2131230907;
        public static int emptyMessage = 2131230908;
        public static int emptyState = 2131230909;
        public static int emptyTitle = 2131230910;
        public static int errorMessage = 2131230915;
        public static int errorOverlay = 2131230916;
        public static int field1Layout = 2131230922;
        public static int field2Layout = 2131230923;
        public static int field3Layout = 2131230924;
        public static int field4Layout = 2131230925;
        public static int field5Layout = 2131230926;
        public static int loadingIndicator = 2131230980;
        public static int locationsButton = 2131230981;
        public static int locationsCard = 2131230982;
        public static int locationsSummary = 2131230983;
        public static int loginButton = 2131230984;
        public static int loginStatus = 2131230985;
        public static int loginSubtitle = 2131230986;
        public static int loginTitle = 2131230987;
        public static int motivationInput = 2131231023;
        public static int moveDownButton = 2131231024;
        public static int moveUpButton = 2131231025;
        public static int moveVolumeLayout = 2131231026;
        public static int moveVolumeSelect = 2131231027;
        public static int nameLayout = 2131231052;
        public static int noteBodyInput = 2131231064;
        public static int noteMeta = 2131231065;
        public static int noteRecycler = 2131231066;
        public static int noteSummary = 2131231067;
        public static int noteTitle = 2131231068;
        public static int noteTitleInput = 2131231069;
        public static int notesButton = 2131231070;
        public static int notesCard = 2131231071;
        public static int notesInput = 2131231072;
        public static int notesSummary = 2131231073;
        public static int openButton = 2131231079;
        public static int passwordInput = 2131231102;
        public static int physicalInput = 2131231108;
        public static int plotButton = 2131231110;
        public static int plotCard = 2131231111;
        public static int plotSummary = 2131231112;
        public static int progress = 2131231117;
        public static int projectMeta = 2131231120;
        public static int projectName = 2131231121;
        public static int projectRecycler = 2131231122;
        public static int projectTitle = 2131231123;
        public static int projectTitleInput = 2131231124;
        public static int reloadButton = 2131231128;
        public static int retryButton = 2131231130;
        public static int roleInput = 2131231136;
        public static int saveButton = 2131231139;
        public static int saveStatus = 2131231140;
        public static int serverButton = 2131231164;
        public static int serverCard = 2131231165;
        public static int serverHintLabel = 2131231166;
        public static int settingsButton = 2131231167;
        public static int settingsCard = 2131231168;
        public static int settingsSummary = 2131231169;
        public static int summaryInput = 2131231202;
        public static int swipeRefresh = 2131231203;
        public static int topAppBar = 2131231240;
        public static int urlLabel = 2131231258;
        public static int usernameInput = 2131231260;
        public static int volumeActionsRow = 2131231268;
        public static int volumeLabelInput = 2131231269;
        public static int volumeLabelLayout = 2131231270;
        public static int volumePickerLayout = 2131231271;
        public static int volumeSelect = 2131231272;
        public static int volumeTitleInput = 2131231273;
        public static int volumeTitleLayout = 2131231274;
        public static int webView = 2131231275;
        public static int welcomeLabel = 2131231276;
        public static int wordCount = 2131231280;
        public static int writingButton = 2131231283;
        public static int writingCard = 2131231284;
        public static int writingSummary = 2131231285;
    }

    public static final class layout {
        private layout() {}

        public static int activity_chapter_editor = 2131427356;
        public static int activity_character_editor = 2131427357;
        public static int activity_character_list = 2131427358;
        public static int activity_login = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_note_editor = 2131427361;
        public static int activity_note_list = 2131427362;
        public static int activity_project_editor = 2131427363;
        public static int activity_project_list = 2131427364;
        public static int activity_project_sections = 2131427365;
        public static int activity_writing = 2131427366;
        public static int item_chapter = 2131427385;
        public static int item_character = 2131427386;
        public static int item_note = 2131427387;
        public static int item_project = 2131427388;
    }

    public static final class menu {
        private menu() {}

        public static int main_menu = 2131558400;
        public static int project_list_menu = 2131558401;
    }

    public static final class plurals {
        private plurals() {}

        public static int chapter_count = 2131623936;
        public static int character_count = 2131623937;
        public static int location_count = 2131623938;
        public static int note_count = 2131623940;
        public static int plot_count = 2131623941;
        public static int setting_count = 2131623942;
    }

    public static final class string {
        private string() {}

        public static int add_chapter = 2131689499;
        public static int add_character = 2131689500;
        public static int add_location = 2131689501;
        public static int add_note = 2131689502;
        public static int add_plot = 2131689503;
        public static int add_setting = 2131689504;
        public static int add_volume = 2131689505;
        public static int app_name = 2131689507;
        public static int app_subtitle = 2131689508;
        public static int browser_short = 2131689516;
        public static int change_server = 2131689524;
        public static int chapter_body_hint = 2131689525;
        public static int chapter_empty_summary = 2131689526;
        public static int chapter_label_empty = 2131689527;
        public static int chapter_label_hint = 2131689528;
        public static int chapter_reordered = 2131689529;
        public static int chapter_title_hint = 2131689530;
        public static int chapter_word_count = 2131689531;
        public static int character_conflict_hint = 2131689532;
        public static int character_motivation_hint = 2131689536;
        public static int character_name_hint = 2131689537;
        public static int character_physical_hint = 2131689538;
        public static int character_role_empty = 2131689539;
        public static int character_role_hint = 2131689540;
        public static int character_saved = 2131689541;
        public static int character_summary_empty = 2131689542;
        public static int character_summary_hint = 2131689543;
        public static int characters_section_title = 2131689544;
        public static int compat_mode_toast = 2131689546;
        public static int create_admin_account = 2131689547;
        public static int create_project = 2131689548;
        public static int default_server_url = 2131689549;
        public static int delete_chapter = 2131689550;
        public static int delete_character = 2131689551;
        public static int delete_location = 2131689552;
        public static int delete_note = 2131689553;
        public static int delete_plot = 2131689554;
        public static int delete_setting = 2131689555;
        public static int delete_volume = 2131689556;
        public static int delete_volume_not_empty = 2131689557;
        public static int edit_chapter = 2131689558;
        public static int edit_character = 2131689559;
        public static int edit_character_short = 2131689560;
        public static int edit_location = 2131689561;
        public static int edit_note = 2131689562;
        public static int edit_plot = 2131689563;
        public static int edit_setting = 2131689564;
        public static int entry_saved = 2131689565;
        public static int error_message = 2131689568;
        public static int error_title = 2131689569;
        public static int generic_error = 2131689573;
        public static int invalid_url_message = 2131689576;
        public static int location_details_hint = 2131689578;
        public static int location_name_hint = 2131689579;
        public static int location_parent_empty = 2131689580;
        public static int location_parent_hint = 2131689581;
        public static int location_summary_empty = 2131689582;
        public static int location_summary_hint = 2131689583;
        public static int locations_section_title = 2131689584;
        public static int login_cta = 2131689585;
        public static int login_missing_fields = 2131689586;
        public static int login_subtitle = 2131689587;
        public static int login_title = 2131689588;
        public static int logout = 2131689589;
        public static int move_chapter_disabled = 2131689628;
        public static int move_chapter_to_volume = 2131689629;
        public static int move_down_short = 2131689630;
        public static int move_up_short = 2131689631;
        public static int new_project_hint = 2131689694;
        public static int no_chapters_message = 2131689695;
        public static int no_chapters_title = 2131689696;
        public static int no_characters_message = 2131689697;
        public static int no_characters_title = 2131689698;
        public static int no_link_handler = 2131689699;
        public static int no_locations_message = 2131689700;
        public static int no_locations_title = 2131689701;
        public static int no_notes_message = 2131689702;
        public static int no_notes_title = 2131689703;
        public static int no_plot_message = 2131689704;
        public static int no_plot_title = 2131689705;
        public static int no_projects_message = 2131689706;
        public static int no_projects_title = 2131689707;
        public static int no_settings_message = 2131689708;
        public static int no_settings_title = 2131689709;
        public static int no_volumes_message = 2131689710;
        public static int no_volumes_title = 2131689711;
        public static int note_body_hint = 2131689712;
        public static int note_empty_summary = 2131689713;
        public static int note_never_saved = 2131689714;
        public static int note_saved = 2131689715;
        public static int note_title_hint = 2131689716;
        public static int notes_empty_summary = 2131689717;
        public static int notes_section_title = 2131689718;
        public static int open_chapter = 2131689719;
        public static int open_characters = 2131689720;
        public static int open_in_browser = 2131689721;
        public static int open_locations = 2131689722;
        public static int open_note = 2131689723;
        public static int open_notes = 2131689724;
        public static int open_plot = 2131689725;
        public static int open_project = 2131689726;
        public static int open_settings = 2131689727;
        public static int open_short = 2131689728;
        public static int open_writing = 2131689729;
        public static int password_hint = 2131689730;
        public static int plot_act_empty = 2131689736;
        public static int plot_act_hint = 2131689737;
        public static int plot_name_hint = 2131689738;
        public static int plot_notes_hint = 2131689739;
        public static int plot_section_title = 2131689740;
        public static int plot_stakes_hint = 2131689741;
        public static int plot_summary_empty = 2131689742;
        public static int plot_summary_hint = 2131689743;
        public static int project_list_title = 2131689744;
        public static int project_list_welcome = 2131689745;
        public static int project_notes_hint = 2131689746;
        public static int project_saved_status = 2131689747;
        public static int project_sections_title = 2131689748;
        public static int project_title_hint = 2131689749;
        public static int reload = 2131689750;
        public static int retry = 2131689751;
        public static int save_and_connect = 2131689752;
        public static int save_chapter = 2131689753;
        public static int save_character = 2131689754;
        public static int save_location = 2131689755;
        public static int save_note = 2131689756;
        public static int save_plot = 2131689757;
        public static int save_project_changes = 2131689758;
        public static int save_setting = 2131689759;
        public static int select_volume = 2131689764;
        public static int server_card_hint = 2131689765;
        public static int server_card_title = 2131689766;
        public static int server_dialog_message = 2131689767;
        public static int server_dialog_title = 2131689768;
        public static int server_short = 2131689769;
        public static int setting_history_hint = 2131689770;
        public static int setting_name_hint = 2131689771;
        public static int setting_summary_empty = 2131689772;
        public static int setting_summary_hint = 2131689773;
        public static int setting_tone_hint = 2131689774;
        public static int setting_type_empty = 2131689775;
        public static int setting_type_hint = 2131689776;
        public static int settings_section_title = 2131689777;
        public static int setup_subtitle = 2131689778;
        public static int setup_title = 2131689779;
        public static int status_connecting = 2131689783;
        public static int status_offline = 2131689784;
        public static int status_online = 2131689785;
        public static int untitled_character = 2131689786;
        public static int untitled_location = 2131689787;
        public static int untitled_note = 2131689788;
        public static int untitled_plot = 2131689789;
        public static int untitled_project = 2131689790;
        public static int untitled_setting = 2131689791;
        public static int use_default_server = 2131689792;
        public static int username_hint = 2131689793;
        public static int volume_label_hint = 2131689794;
        public static int volume_saved = 2131689795;
        public static int volume_title_hint = 2131689796;
        public static int writing_meta_summary = 2131689797;
        public static int writing_saved = 2131689798;
        public static int writing_section_summary_empty = 2131689799;
        public static int writing_section_title = 2131689800;
        public static int writing_volume_stats = 2131689801;
    }

    public static final class style {
        private style() {}

        public static int Theme_StoryPlannerMobile = 2131755636;
        public static int Widget_StoryPlanner_Card = 2131756134;
        public static int Widget_StoryPlanner_CompactButton = 2131756135;
        public static int Widget_StoryPlanner_DropdownLayout = 2131756136;
        public static int Widget_StoryPlanner_InputLayout = 2131756137;
        public static int Widget_StoryPlanner_PrimaryButton = 2131756138;
        public static int Widget_StoryPlanner_SecondaryButton = 2131756139;
        public static int Widget_StoryPlanner_Toolbar = 2131756140;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2131886080;
    }
}
