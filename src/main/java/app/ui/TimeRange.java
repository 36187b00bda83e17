package app.ui;

public interface TimeRange {

    /**
     * @return  起始时间点
     */
    long getStartTime();

    /**
     * @return	结束时间点
     */
    long getEndTime();
}
