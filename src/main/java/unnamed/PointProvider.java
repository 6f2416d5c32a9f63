package unnamed;

import android.graphics.PointF;

public interface PointProvider
{
    PointF getPoint(int index);
}
