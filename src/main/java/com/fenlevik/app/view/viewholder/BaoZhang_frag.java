package com.fenlevik.app.view.viewholder;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 安全保障 page (layout baozhang_frag).
 */
public class BaoZhang_frag extends ViewHolder {
}
