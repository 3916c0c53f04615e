package app.media.listener;

import com.jallelio.avy5.nur.bean.SquarePhoto;

/**
 * A tap on a square entry, with the raw images of its category.
 */
public interface OnSquareClickListener {
    /**
     * resources are raw resource ids, the form ImagePagerAdapter takes.
     */
    void onSquareClick(SquarePhoto squarePhoto, int[] resources);
}
