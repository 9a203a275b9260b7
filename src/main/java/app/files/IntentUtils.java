/*
 * Stores a value of any runtime type as an Intent extra by choosing the matching putExtra
 * overload.
 */
package app.files;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class IntentUtils {
    /**
     * The first instanceof test that matches decides the overload, so a value fitting several
     * types takes the earliest branch in this order. A value matching no branch, including null,
     * adds nothing. The same intent is returned so calls can be chained.
     */
    public static Intent addExtra(Intent intent, String name, Object value) {
        if (value instanceof Serializable) {
            intent.putExtra(name, (Serializable)value);
        } else
        if (value instanceof String) {
            intent.putExtra(name, (String)value);
        } else
        if (value instanceof String[]) {
            intent.putExtra(name, (String[])value);
        } else
        if (value instanceof boolean[]) {
            intent.putExtra(name, (boolean[])value);
        } else
        if (value instanceof short[]) {
            intent.putExtra(name, (short[])value);
        } else
        if (value instanceof int[]) {
            intent.putExtra(name, (int[])value);
        } else
        if (value instanceof long[]) {
            intent.putExtra(name, (long[])value);
        } else
        if (value instanceof float[]) {
            intent.putExtra(name, (float[])value);
        } else
        if (value instanceof double[]) {
            intent.putExtra(name, (double[])value);
        } else
        if (value instanceof Bundle) {
            intent.putExtra(name, (Bundle)value);
        } else
        if (value instanceof byte[]) {
            intent.putExtra(name, (byte[])value);
        } else
        if (value instanceof char[]) {
            intent.putExtra(name, (char[])value);
        } else
        if (value instanceof Parcelable) {
            // Bundle is itself Parcelable, but because it is tested earlier it takes the Bundle
            // overload.
            intent.putExtra(name, (Parcelable) value);
        } else
        if (value instanceof Parcelable[]) {
            intent.putExtra(name, (Parcelable[])value);
        } else
        if (value instanceof CharSequence) {
            intent.putExtra(name, (CharSequence) value);
        } else
        if (value instanceof CharSequence[]) {
            intent.putExtra(name, (CharSequence[])value);
        }
        return intent;
    }
}
