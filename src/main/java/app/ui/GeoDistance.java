/*
 * Computes the great-circle distance in metres between two GeoPoints. Each point becomes a
 * unit-sphere vector; the straight chord between the two vectors is then converted to an arc and
 * scaled by the earth radius.
 */
package app.ui;

import apc.mediation.api.support.base.common.error.GeoException;

public class GeoDistance {

    /**
     * A null argument, or any Throwable during the maths, prints a stack trace and yields 0. So 0
     * is returned both for identical points and for failure.
     */
    public static float distanceMeters(GeoPoint left, GeoPoint right) {
        if (left == null || right == null) {
            try {
                throw new GeoException(StringDecoder.decode(""));
            } catch (GeoException e) {
                e.printStackTrace();
            }
            return 0;
        }
        try {
            // Half of the stated diameter, about 6,371,000.79 metres. DEG_TO_RAD is pi/180.
            final double EARTH_RADIUS = 1.27420015798544E07 / 2;    //地球半径
            final double DEG_TO_RAD = 0.01745329251994329;

            double lon1, lat1, lon2, lat2;            //经纬度，保存经纬度的弧度
            lon1 = left.longitude * DEG_TO_RAD;
            lat1 = left.latitude * DEG_TO_RAD;
            lon2 = right.longitude * DEG_TO_RAD;
            lat2 = right.latitude * DEG_TO_RAD;

            double left_sin_lon1 = Math.sin(lon1);
            double left_sin_lat1 = Math.sin(lat1);
            double left_cos_lon1 = Math.cos(lon1);
            double left_cos_lat1 = Math.cos(lat1);

            double right_sin_lon2 = Math.sin(lon2);
            double right_sin_lat2 = Math.sin(lat2);
            double right_cos_lon2 = Math.cos(lon2);
            double right_cos_lat2 = Math.cos(lat2);

            double[] l2card1 = new double[3];
            double[] l2card2 = new double[3];

            l2card1[0] = left_cos_lat1 * left_cos_lon1;//单位球面上点的直角坐标
            l2card1[1] = left_cos_lat1 * left_sin_lon1;
            l2card1[2] = left_sin_lat1;

            l2card2[0] = right_cos_lat2 * right_cos_lon2;
            l2card2[1] = right_cos_lat2 * right_sin_lon2;
            l2card2[2] = right_sin_lat2;

            // Squared chord length between the two unit vectors. Example: (lat 0, lon 0) and (lat
            // 0, lon 90) become (1,0,0) and (0,1,0), giving 2, so the chord is sqrt(2).
            double distance = ((l2card1[0] - l2card2[0]) * (l2card1[0] - l2card2[0]) +
                    (l2card1[1] - l2card2[1]) * (l2card1[1] - l2card2[1]) +
                    (l2card1[2] - l2card2[2]) * (l2card1[2] - l2card2[2]));

            distance = Math.sqrt(distance);
            // A chord c spans the angle 2*asin(c/2). For sqrt(2) this is pi/2, which gives about
            // 10,007,545 m after scaling by the radius.
            distance = Math.asin(distance / 2) * 2;    //弧度
            distance = EARTH_RADIUS * distance;    //对应的地球大圆上的距离

            return (float) distance;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }


}
