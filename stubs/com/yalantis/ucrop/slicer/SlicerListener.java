// Stand-in for the slicer's answer: the written pieces, or an error.
package com.yalantis.ucrop.slicer;

import java.util.List;

public interface SlicerListener {
    void b(List<String> paths);

    void a(String error);
}
