// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib.engine.ImageEngine): the image
// loader handed to the selector. The system picker and viewer this stand-in opens draw their own
// pictures, so the selector asks nothing of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
