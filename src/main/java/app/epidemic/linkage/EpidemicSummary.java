/*
 * Turns one EpidemicRecord into eight display entries, each pairing a fixed card color and a
 * decoded title with a current count and its change value from the record. formEpidemic fills
 * every entry and copies the update time; list then appends the entries in a fixed order to a
 * caller's list. COVID19Child is a plain mutable holder for one entry.
 */
package app.epidemic.linkage;

import app.ui.StringDecoder2;

import java.util.List;

public class EpidemicSummary {
    public COVID19Child currentDiagnosis; //当前确诊
    public COVID19Child asymptomatic;// 无症状
    public COVID19Child existing_suspected; //现存疑似
    public COVID19Child icu;  //重症数
    public COVID19Child cumulative_diagnosis;// 累计确诊
    public COVID19Child overseas_import; // 境外输入
    public COVID19Child cumulative_cure; // 累计治愈
    public COVID19Child cumulative_death; // 累计死亡
    public long relative_time; // 数据更新时间
    //currentDiagnosis asymptomatic existing_suspected  icu
    //cumulative_diagnosis overseas_import cumulative_cure cumulative_death

    public EpidemicSummary() {
    }

    /**
     * Each entry takes a matching getter pair from the record, for example getCur_confirm and
     * getCur_confirm_relative for currentDiagnosis; a null record fails with a
     * NullPointerException on the first getter call. The colors are ARGB ints whose top byte 0xFF
     * makes them fully opaque.
     */
    public static EpidemicSummary formEpidemic(EpidemicRecord epidemic) {
        EpidemicSummary summary = new EpidemicSummary();
        summary.currentDiagnosis = new COVID19Child(0xFFCE4C5B, StringDecoder2.decode(""), epidemic.getCur_confirm(), epidemic.getCur_confirm_relative());
        summary.asymptomatic = new COVID19Child(0xFFEC7A8D, StringDecoder2.decode(""), epidemic.getAsymptomatic(), epidemic.getAsymptomatic_relative());
        summary.existing_suspected = new COVID19Child(0xFFF59856, StringDecoder2.decode(""), epidemic.getUnconfirmed(), epidemic.getUnconfirmed_relative());
        summary.icu = new COVID19Child(0xFF0079BF, StringDecoder2.decode(""), epidemic.getIcu(), epidemic.getIcu_relative());
        summary.cumulative_diagnosis = new COVID19Child(0xFFA71216, StringDecoder2.decode(""), epidemic.getConfirmed(), epidemic.getConfirmed_relative());
        summary.overseas_import = new COVID19Child(0xFF1791CA, StringDecoder2.decode(""), epidemic.getOverseas_input(), epidemic.getOverseas_input_relative());
        summary.cumulative_cure = new COVID19Child(0xFF0D9F2F, StringDecoder2.decode(""), epidemic.getCured(), epidemic.getCured_relative());
        summary.cumulative_death = new COVID19Child(0xFF808080, StringDecoder2.decode(""), epidemic.getDied(), epidemic.getDied_relative());

        summary.relative_time = epidemic.getRelative_time();
        return summary;
    }

    public void spinA() {
        for (int i = 0 ; i < 13 ; i++){

        }
    }

    /**
     * Runs describeGamma, which goes on through describeEpsilon, describeBeta and describeDelta,
     * ignoring their results; each returns the simple class name twice, so the result is
     * EpidemicSummaryEpidemicSummary.
     */
    public  String describeAlpha() {
        describeGamma();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeBeta() {
        describeDelta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeGamma() {
        describeEpsilon();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeDelta() {
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public  String describeEpsilon() {
        describeBeta();
        String concatenated = getClass().getSimpleName();
        if (concatenated.isEmpty()) {
            return concatenated;
        }

        return concatenated + concatenated;
    }

    public void spinB() {
        for (int i = 0 ; i < 30 ; i++){

        }
    }
    /**
     * Appends rather than replaces, so calling it twice on the same list adds the eight entries
     * twice; the order follows the field order, current diagnosis first and cumulative death last.
     * On a summary made with the empty constructor and never filled, null is passed to add for
     * every entry.
     */
    public void list(List<COVID19Child> list) {
        list.add(currentDiagnosis);
        list.add(asymptomatic);
        list.add(existing_suspected);
        list.add(icu);
        list.add(cumulative_diagnosis);
        list.add(overseas_import);
        list.add(cumulative_cure);
        list.add(cumulative_death);
    }

    /**
     * One display entry; its fields are public and are set either directly or through the
     * four-argument constructor, which is the one formEpidemic uses.
     */
    public static  class COVID19Child {
        public int color;
        public String title;
        public long num; // 当前/新增
        public long relative; //比前一天

        public COVID19Child() {
        }

        public int getColor() {
            return color;
        }

        public COVID19Child(int color, String title, long num, long relative) {
            this.color = color;
            this.title = title;
            this.num = num;
            this.relative = relative;
        }
    }
}
