package com.fenlevik.app.view.viewholder;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the "关于我们" page (layout guanyu_frag).
 */
public class GuanYu_frag extends ViewHolder {
}
