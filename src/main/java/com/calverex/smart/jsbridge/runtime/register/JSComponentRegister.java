/*
 * Finds JS component classes through the platform plugin manager and caches each one's constructor
 * that takes a HybridContext in a static set shared by all instances. It then builds a fresh
 * component from every cached constructor for each context. Discovery runs only while the set is
 * empty, so it happens once per process unless it found nothing. After discovery,
 * replaceJSComponents removes every constructor whose plugin name is also claimed by a class
 * marked as able to override existing components.
 */
package com.calverex.smart.jsbridge.runtime.register;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.jsbridge.anno.ThingWebPlugin;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.xplatform.PlatformPluginManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JSComponentRegister  {

    /**
     * Static, so the cache outlives any single page. Being a set of constructors, a class seen
     * twice is kept once.
     */
    private static Set<Constructor<JSComponent>> sConstructorSet = new HashSet<>();

    /**
     * Example: A has pluginName "x" with override true and B has "x" with override false, so B is
     * removed and A kept. Two overriding classes with the same name both stay, and classes without
     * the annotation are never removed. Matches are collected first and removed after both loops,
     * because the set cannot be changed while it is being iterated.
     */
    private void replaceJSComponents() {
        if ( null == sConstructorSet || 0 == sConstructorSet.size()) {
            return;
        }

        List<Constructor<JSComponent>> replaceObjects = new ArrayList<>();

        for (Constructor<JSComponent> sourceConstructor : sConstructorSet) {
            Class<?> clazz = sourceConstructor.getDeclaringClass();
            ThingWebPlugin annotation = clazz.getAnnotation(ThingWebPlugin.class);
            if (null == annotation || !annotation.canOverrideExistingComponent()) {
                continue;
            }

            for (Constructor<JSComponent> destConstructor : sConstructorSet) {
                clazz = destConstructor.getDeclaringClass();
                ThingWebPlugin destAnnotation = clazz.getAnnotation(ThingWebPlugin.class);
                if (null == destAnnotation) {
                    continue;
                }
                // 只保留 注解属性为 canOverrideExistingComponent = true的对象重写
                if (annotation.pluginName().equals(destAnnotation.pluginName())
                        && annotation.canOverrideExistingComponent()
                        && !destAnnotation.canOverrideExistingComponent()) {
                    replaceObjects.add(destConstructor);
                }
            }
        }
        sConstructorSet.removeAll(replaceObjects);
    }

    public List<JSComponent> getJSComponents(final HybridContext hybridContext) {
        if (sConstructorSet.size() == 0) {
			// Throws if no current activity is set at this point; the Application is needed to
			// reach the plugin manager.
			Set<Class> hybridPlugins = PlatformPluginManager.instance(hybridContext.getCurrentActivity().getApplication()).getHybridPlugins();
            if (hybridPlugins != null && hybridPlugins.size() > 0) {
    			for (Class jsComponentClass : hybridPlugins) {
                        try {
                            //二者获取 Constructor 都是跟 JsComponent 有绑定的，故忽略此警告
                            Constructor<JSComponent> constructor = jsComponentClass.getConstructor(HybridContext.class);
                            sConstructorSet.add(constructor);
                        } catch (NoSuchMethodException e) {
                            L.e("JSComponentRegister", e.getMessage());
                        }
    				}
    			}
            replaceJSComponents();
        }

        if (sConstructorSet.size() > 0) {
            List<JSComponent> list = new ArrayList<>();
            // Each call creates new instances. A constructor that fails is logged, and that
            // component is simply missing from the returned list.
            for (Constructor<JSComponent> jsComponentConstructor : sConstructorSet) {
                try {
                    JSComponent jsComponent = jsComponentConstructor.newInstance(hybridContext);
                    list.add(jsComponent);
                } catch (InstantiationException e) {
                    L.e("JSComponentRegister", e.getMessage());
                } catch (IllegalAccessException e) {
                    L.e("JSComponentRegister", e.getMessage());
                } catch (InvocationTargetException e) {
                    L.e("JSComponentRegister", e.getMessage());
                }
            }
            return list;
        }else {
            return Collections.emptyList();
        }
    }
}
