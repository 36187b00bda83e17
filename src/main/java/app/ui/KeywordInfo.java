/*
 * Value holder for a keyword with its code and an unlock flag. Equality and hashing use only code
 * and keyword, so two entries that differ only in unlock are equal and collapse into one in sets
 * and maps.
 */
package app.ui;

import java.util.Objects;

public class KeywordInfo {
    public String code;
    public String keyword;
    public boolean unlock;

    public KeywordInfo(String code, String keyword, boolean unlock) {
        this.code = code;
        this.keyword = keyword;
        this.unlock = unlock;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass, not using instanceof, means a subclass instance never equals a plain
        // KeywordInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeywordInfo zgjmKeywordInfo = (KeywordInfo) o;
        return Objects.equals(this.code, zgjmKeywordInfo.code) && Objects.equals(this.keyword, zgjmKeywordInfo.keyword);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.code, this.keyword);
    }

    @Override
    public String toString() {
        return "ZgjmKeywordInfo{code='" + this.code + "', keyword='" + this.keyword + "', unlock=" + this.unlock + '}';
    }
}
