package com.welrolor.lianlian.np.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动装载
 **/
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoWired {
    /**
     * 对于传递参数来说，key一般是字段名，但是有时候我们可能不想跟字段名一样
     * 这个时候，可以自己指定key
     *
     * @return the key name
     */
    String value() default "";

}
