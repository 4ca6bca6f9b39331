package com.garberia.moonradar;

public final class R {
    public static final class array {
        public static final int lutealphase=2131034113;
        public static final int menst_cycles=2131034112;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=2130837504;
        public static final int about_clicked=2130837505;
        public static final int alert_dialog_icon=2130837506;
        public static final int bg=2130837507;
        public static final int bg2=2130837508;
        public static final int bg3=2130837509;
        public static final int cover=2130837510;
        public static final int icon=2130837511;
        public static final int nextmonth=2130837512;
        public static final int premonth=2130837513;
        public static final int shape=2130837514;
        public static final int tvbg=2130837515;
    }
    public static final class id {
        public static final int IbtnAbout=2131165194;
        public static final int IbtnEnter=2131165193;
        public static final int adsMogoView=2131165184;
        public static final int btnAdd=2131165192;
        public static final int btnCancel=2131165217;
        public static final int btnCanel=2131165188;
        public static final int btnCanel2=2131165191;
        public static final int btnEdit=2131165189;
        public static final int btnNext=2131165201;
        public static final int btnSave=2131165216;
        public static final int btnSave2=2131165190;
        public static final int btnSubmit=2131165187;
        public static final int btnUp=2131165200;
        public static final int cbStart=2131165215;
        public static final int etLAlphase=2131165213;
        public static final int etMCycles=2131165212;
        public static final int etPre_menst=2131165211;
        public static final int etPwd=2131165214;
        public static final int gvCalendar=2131165203;
        public static final int rbContracept=2131165206;
        public static final int rbGetBoy=2131165209;
        public static final int rbGetGirl=2131165210;
        public static final int rbMenstruation=2131165207;
        public static final int rbOvulate=2131165205;
        public static final int rbPregnant=2131165204;
        public static final int rbSecurity=2131165208;
        public static final int test=2131165195;
        public static final int tvDate=2131165202;
        public static final int tvMenstrustor=2131165197;
        public static final int tvNoticBook=2131165198;
        public static final int tvPInfo=2131165196;
        public static final int tvTips=2131165199;
        public static final int txtContent=2131165186;
        public static final int txtTitle=2131165185;
        public static final int wbabout=2131165218;
    }
    public static final class layout {
        public static final int ad_xml_type=2130903040;
        public static final int diary_edit=2130903041;
        public static final int diary_edit2=2130903042;
        public static final int diary_list=2130903043;
        public static final int first=2130903044;
        public static final int list=2130903045;
        public static final int listfirst=2130903046;
        public static final int listtips=2130903047;
        public static final int main=2130903048;
        public static final int personalinfo=2130903049;
        public static final int pwdenter=2130903050;
        public static final int tips=2130903051;
        public static final int webabout=2130903052;
    }
    public static final class raw {
        public static final int android_moonradar=2130968576;
    }
    public static final class string {
        public static final int app_name=2131099649;
        public static final int contracept=2131099652;
        public static final int getboy=2131099655;
        public static final int getgirl=2131099656;
        public static final int hello=2131099648;
        public static final int lutealphase=2131099659;
        public static final int menst_cycles=2131099658;
        public static final int menstruation=2131099653;
        public static final int noInfo=2131099664;
        public static final int nomenst_cycles=2131099662;
        public static final int nopre_menst=2131099661;
        public static final int notic=2131099660;
        public static final int notlutealphase=2131099663;
        public static final int ovulate=2131099651;
        public static final int pre_menst=2131099657;
        public static final int pregnant=2131099650;
        public static final int pwderror=2131099668;
        public static final int pwdtips=2131099667;
        public static final int pwdtitle=2131099666;
        public static final int security=2131099654;
        public static final int toInfo=2131099665;
    }
}
