/*
 * Uses reflection to list methods of the directly implemented interfaces that the class leaves
 * abstract. getInterfaces returns only interfaces declared on this class, not those of
 * superclasses or superinterfaces. Each abstract, non-private interface method is looked up by
 * name and parameter types among the class's public methods, and is reported by its toString when
 * it is missing or still abstract. An empty list means no gap was found.
 */
package com.calverex.sdk.matterlib;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class UnimplementedMethodFinder {
    public static List<String> findUnimplementedMethods(Class<?>clazz){
        List<String> unimplementedMethods=new ArrayList<>();
        // 获取类实现的所有接口
        Class<?>[] interfaces = clazz.getInterfaces();
        // 遍历每个接口
        for (Class<?> iface : interfaces) {
            // 获取接口中声明的所有方法
            Method[] ifaceMethods = iface.getDeclaredMethods();
            // 遍历接口中的每个方法
            for (Method ifaceMethod : ifaceMethods) {
                // 检查方法是否为抽象方法
                int modifiers = ifaceMethod.getModifiers();
                // getMethod returns the interface's own abstract method when nothing in the
                // hierarchy implements it, so the abstract check covers that case as well as a
                // missing method.
                if (Modifier.isAbstract(modifiers) && !Modifier.isPrivate(modifiers)) {
                    try {
                        // 尝试获取类中与接口方法签名相同的方法
                        Method classMethod = clazz.getMethod(ifaceMethod.getName(), ifaceMethod.getParameterTypes());
                        // 检查类中的方法是否也是抽象的
                        if (Modifier.isAbstract(classMethod.getModifiers())) {
                            // 如果方法是抽象的，则添加到未实现方法列表中
                            unimplementedMethods.add(ifaceMethod.toString());
                        }
                    } catch (NoSuchMethodException e) {
                        // 如果类中没有找到对应的方法，则添加到未实现方法列表中
                        unimplementedMethods.add(ifaceMethod.toString());
                    }
                }
            }
        }
        return unimplementedMethods;
    }
}
