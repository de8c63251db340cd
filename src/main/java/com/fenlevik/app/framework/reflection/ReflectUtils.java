package com.fenlevik.app.framework.reflection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlevik.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds view holders by name: holder class X inflates R.layout.x (the class name lower-cased),
 * and each public View field is filled with the view whose id has the field's name.
 */
public class ReflectUtils {

    public static <T extends ViewHolder> T injectViewHolder(Class<T> cls, LayoutInflater inflater, ViewGroup parent) {
        try {
            T holder = cls.newInstance();
            int layout = R.layout.class.getField(cls.getSimpleName().toLowerCase()).getInt(null);
            View root = inflater.inflate(layout, parent, false);
            holder.rootView = root;
            for (Field field : cls.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = R.id.class.getField(field.getName()).getInt(null);
                field.set(holder, root.findViewById(id));
            }
            return holder;
        } catch (InstantiationException | IllegalAccessException | NoSuchFieldException e) {
            throw new RuntimeException("view holder " + cls.getName(), e);
        }
    }
}
