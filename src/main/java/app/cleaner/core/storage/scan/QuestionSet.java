/*
 * Gson-mapped model of a question set: a base_info block describing the set and a list of
 * questions, each with its answer options. SerializedName ties each field to a JSON key, while
 * localChoose and ansUp carry no annotation and hold local state, with localChoose starting at -1
 * for each question. resetLocalChoose is the one piece of logic: it walks the question list and
 * sets the local choice of every question past a given index back to -1, leaving earlier ones
 * untouched. Each class implements Serializable, so a whole set can be passed on as one object.
 */
package app.cleaner.core.storage.scan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionSet implements Serializable {

    @SerializedName("base_info")
    private BaseInfoDTO baseInfo;
    @SerializedName("list")
    private List<ListDTO> list;

    /**
     * Calls repeatSimpleName and drops its result, then returns the runtime class's simple name
     * written twice.
     */
    public String doubleSimpleName() {
        repeatSimpleName();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Example: QuestionSet gives QuestionSetQuestionSet; an empty simple name is returned as is.
     */
    public String repeatSimpleName() {
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    public BaseInfoDTO getBaseInfo() {
        return baseInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to its items show in this object.
     */
    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Questions at index 0 through toIndex keep their choice. Every later question gets
     * localChoose -1 on the object itself, so the change is visible through getList(). Example:
     * with five questions and toIndex 2, indices 3 and 4 are reset. toIndex -1 or lower resets
     * all, and toIndex 4 or more resets none. getList() must not be null, or the loop throws
     * NullPointerException.
     */
    public void resetLocalChoose(int toIndex) {//实现重置，选择一个Index，Index之后的项恢复到默认值
        List<ListDTO> newList=new ArrayList<>();

        for (int i = 0; i < getList().size(); i++) {
            if (i<=toIndex) {//保留
                newList.add(getList().get(i));
            }else{//重置
                ListDTO listDTO = getList().get(i);
                listDTO.setLocalChoose(-1);
                newList.add(listDTO);
            }
        }

    }

    public void setBaseInfo(BaseInfoDTO baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Header of the set as sent in base_info; possible_combine is kept as a raw String and is not
     * parsed here.
     */
    public static class BaseInfoDTO implements Serializable {

        @SerializedName("description")
        private String description;
        /**
         * Integer rather than int, so a missing JSON key leaves it null.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("possible_combine")
        private String possibleCombine;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private Integer type;

        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPossibleCombine() {
            return possibleCombine;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPossibleCombine(String possibleCombine) {
            this.possibleCombine = possibleCombine;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * One question: its answer options, question media and an order value from the JSON, plus
     * localChoose, which holds the local selection.
     */
    public static class ListDTO implements Serializable{

        @SerializedName("aid")
        private Integer aid;
        @SerializedName("answer")
        private List<AnswerDTO> answer;
        @SerializedName("id")
        private Integer id;
        //本地独有
        private Integer localChoose=-1;

        @SerializedName("qust_audio_Name")
        private String qustAudioName;
        @SerializedName("qust_audio_url")
        private String qustAudioUrl;
        @SerializedName("qust_img_url")
        private String qustImgUrl;
        @SerializedName("qust_title")
        private String qustTitle;
        @SerializedName("order")
        private Integer order;

        public Integer getAid() {
            return aid;
        }

        public List<AnswerDTO> getAnswer() {
            return answer;
        }

        public Integer getId() {
            return id;
        }

        /**
         * Gson builds this class through its no-argument constructor, so a parsed question keeps
         * -1 unless its JSON has a localChoose key, since the field has no SerializedName.
         * resetLocalChoose writes -1 back here.
         */
        public Integer getLocalChoose() {
            return localChoose;
        }

        /**
         * Order from the JSON; nothing in this file sorts the list by it.
         */
        public Integer getOrder() {
            return order;
        }

        public String getQustAudioName() {
            return qustAudioName;
        }

        public String getQustAudioUrl() {
            return qustAudioUrl;
        }

        public String getQustImgUrl() {
            return qustImgUrl;
        }

        public String getQustTitle() {
            return qustTitle;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public void setAnswer(List<AnswerDTO> answer) {
            this.answer = answer;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLocalChoose(Integer localChoose) {
            this.localChoose = localChoose;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public void setQustAudioName(String qustAudioName) {
            this.qustAudioName = qustAudioName;
        }

        public void setQustAudioUrl(String qustAudioUrl) {
            this.qustAudioUrl = qustAudioUrl;
        }

        public void setQustImgUrl(String qustImgUrl) {
            this.qustImgUrl = qustImgUrl;
        }

        public void setQustTitle(String qustTitle) {
            this.qustTitle = qustTitle;
        }

        /**
         * One answer option. Every value, the score included, is a String as received. ansUp has
         * no SerializedName, so Gson reads and writes it under its field name.
         */
        public static class AnswerDTO implements Serializable {

            @SerializedName("ans_audio")
            private String ansAudio;
            @SerializedName("ans_img_name")
            private String ansImgName;
            @SerializedName("ans_img_url")
            private String ansImgUrl;
            @SerializedName("ans_key")
            private String ansKey;
            @SerializedName("ans_next")
            private String ansNext;
            @SerializedName("ans_score")
            private String ansScore;
            @SerializedName("ans_title")
            private String ansTitle;
            //本地独有
            private String ansUp;

            public String getAnsAudio() {
                return ansAudio;
            }

            public String getAnsImgName() {
                return ansImgName;
            }

            public String getAnsImgUrl() {
                return ansImgUrl;
            }

            public String getAnsKey() {
                return ansKey;
            }

            public String getAnsNext() {
                return ansNext;
            }

            public String getAnsScore() {
                return ansScore;
            }

            public String getAnsTitle() {
                return ansTitle;
            }

            public String getAnsUp() {
                return ansUp;
            }

            public void setAnsAudio(String ansAudio) {
                this.ansAudio = ansAudio;
            }

            public void setAnsImgName(String ansImgName) {
                this.ansImgName = ansImgName;
            }

            public void setAnsImgUrl(String ansImgUrl) {
                this.ansImgUrl = ansImgUrl;
            }

            public void setAnsKey(String ansKey) {
                this.ansKey = ansKey;
            }

            public void setAnsNext(String ansNext) {
                this.ansNext = ansNext;
            }

            public void setAnsScore(String ansScore) {
                this.ansScore = ansScore;
            }

            public void setAnsTitle(String ansTitle) {
                this.ansTitle = ansTitle;
            }

            public void setAnsUp(String ansUp) {
                this.ansUp = ansUp;
            }
        }
    }

    public void pause() {
        for (int pause = 0; pause < 90; pause++) {pause += 0;}
    }
}
