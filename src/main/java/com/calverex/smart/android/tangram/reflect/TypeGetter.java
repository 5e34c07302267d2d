/*
 * Resolves the concrete type that a subclass supplies for the first type parameter of a generic
 * ancestor class. The constructor walks the subclass's superclass chain upward, records each
 * ancestor's type variables against the arguments its child passed, and stops at the target class.
 * Starting from the target's first type variable, it then follows variable-to-variable links
 * through that map until it reaches a class, parameterized type or generic array. Any type
 * variables nested in the result are rebuilt along the way, and the result is computed once and
 * read through getGenericType.
 */
package com.calverex.smart.android.tangram.reflect;

import androidx.annotation.NonNull;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.HashMap;

public class TypeGetter {
    /**
     * Maps each type variable met during the upward walk to the argument its direct subclass
     * supplied; that argument may itself be a type variable of a lower class.
     */
    HashMap<TypeVariableKey,Type> maps = new HashMap<>();
    /**
     * The target's first type variable, set when the walk reaches the target class; it stays null
     * if the walk never gets there.
     */
    private TypeVariableKey startKey;
    private Type resultType;

    private Class target;

    /**
     * The target must appear as a parameterized generic superclass somewhere above child, and the
     * whole map is built before findType runs, since findType only reads it.
     */
    public TypeGetter(Class<?> target,Class<?> child){
        this.target = target;
        visitType(child);
        resultType = findType(startKey);
    }

    /**
     * Follows the chain of mappings until a concrete type appears. For A<T>, B<U> extends A<U> and
     * C extends B<String>, the walk from C maps U to String and T to U; findType(T) gets U, which
     * resolveType cannot settle, so it looks up U and returns String. A wildcard or an unmapped
     * variable yields a null key on the next step and ends in the RuntimeException.
     */
    private Type findType(TypeVariableKey startKey) {
        if (startKey == null) {
            throw new RuntimeException("The key cannot be null");
        }
        Type type = maps.get(startKey);
        Type t = resolveType(type);
        if (t != null) {
            return t;
        } else {
            TypeVariableKey key1 = TypeVariableKey.forLookup(type);
            return findType(key1);
        }
    }

    private void map(final TypeVariableKey key, final Type argument){
        // The first mapping recorded for a key is kept and later ones are ignored.
        if(maps.containsKey(key))
            return;
        maps.put(key,argument);
    }

    private Type resolveGenericArrayType(GenericArrayType type) {
        // A bare type-variable component is looked up through the map; any other component goes
        // through resolveType.
        final Type arrayType = type.getGenericComponentType() instanceof TypeVariable
                ? findType(TypeVariableKey.forLookup(type.getGenericComponentType()))
                : resolveType(type.getGenericComponentType());
        // Returns a fresh array type that overrides only the component accessor.
        GenericArrayType genericArrayType = new GenericArrayType(){

            @Override
            public Type getGenericComponentType() {
                return arrayType;
            }
        };
        return genericArrayType;
    }

    private Type resolveParameterizedType(ParameterizedType type) {
        Type[]  actualTypeArguments = type.getActualTypeArguments();
        Type[] types = new Type[actualTypeArguments.length];
        for (int i = 0; i < actualTypeArguments.length; i++){
            Type arg = actualTypeArguments[i];
            Type t = actualTypeArguments[i];
            // Only type-variable and parameterized arguments are substituted, recursively;
            // classes, wildcards and generic arrays are copied unchanged.
            if (t instanceof TypeVariable) {
                arg = findType(TypeVariableKey.forLookup(arg));
            } else if (t instanceof ParameterizedType){
                arg = resolveParameterizedType((ParameterizedType) arg);
            }
            types[i] = arg;
        }
        // The rebuilt type keeps the original raw type but reports no owner type.
        return new ParameterizedTypeImpl(type,types);
    }

    /**
     * Returns null for a type variable or any other kind, which findType treats as a signal to
     * follow the variable one more step.
     */
    private Type resolveType(Type target) {
        if (target instanceof Class) {
            return target;
        } else if(target instanceof ParameterizedType) {
            return resolveParameterizedType((ParameterizedType) target);
        } else if (target instanceof GenericArrayType) {
            return resolveGenericArrayType((GenericArrayType) target);
        } else {
            return null;
        }
    }

    private void visitType(@NonNull Class<?> child){
        // Only the generic superclass is inspected; interfaces are not walked.
        Type cl = child.getGenericSuperclass();
        if(cl!=null&&cl instanceof ParameterizedType){
            ParameterizedType gpt = (ParameterizedType) cl;
            Type[] types = gpt.getActualTypeArguments();
            Class clazz = (Class) gpt.getRawType();
            TypeVariable[] vars = clazz.getTypeParameters();
            for(int i=0;i<vars.length;i++){
                // Pairs the raw superclass's declared variables by position with the arguments
                // this child passed, e.g. B<U> seen from C extends B<String> maps U to String.
                map(new TypeVariableKey(vars[i]),types[i]);
            }
            if(clazz==target) {
                // Only the first type parameter of the target is resolved.
                startKey = new TypeVariableKey(vars[0]);
                return;
            }
        }
        // Moves one level up; this also runs when the superclass is a plain class with no type
        // arguments.
        visitType(child.getSuperclass());
    }

    public Type getGenericType(){
        return resultType;
    }

    public static class ParameterizedTypeImpl implements ParameterizedType {

       private Type[] actTypes;
       private ParameterizedType proxy;

       public ParameterizedTypeImpl(ParameterizedType proxy, Type[] actTypes) {
           this.actTypes = actTypes;
           this.proxy = proxy;
       }

       @Override
       public Type[] getActualTypeArguments() {
           return actTypes;
       }

       @Override
       public Type getOwnerType() {
           return null;
       }

       @Override
       public Type getRawType() {
           return proxy.getRawType();
       }

       @Override
       public String toString() {
           StringBuilder sb = new StringBuilder(getRawType().toString());
           sb.append('<');
           for (int i = 0; i < actTypes.length; i++) {
               sb.append(actTypes[i].toString());
               if (i != actTypes.length-1) {
                   sb.append(',');
               }
           }
           sb.append('>');
           return sb.toString();
       }
    }

    /**
     * Map key that treats two type variables as equal when they share the declaring element and
     * the name; hashCode hashes the same two values, so equals and hashCode stay consistent.
     */
    public static final class TypeVariableKey{
        private final TypeVariable<?> typeVariable;

        public TypeVariableKey(TypeVariable<?> typeVariable) {
            this.typeVariable = typeVariable;
        }

        private boolean equalsTypeVariable(TypeVariable<?> that) {
            return this.typeVariable.getGenericDeclaration().equals(that.getGenericDeclaration()) && this.typeVariable.getName().equals(that.getName());
        }


        /**
         * Gives null for any type that is not a type variable, which findType rejects with its
         * exception.
         */
        public static TypeVariableKey forLookup(Type t){
            if (t instanceof TypeVariable) {
                return new TypeVariableKey((TypeVariable<?>)t);
            }else{
                return null;
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TypeVariableKey) {
                return this.equalsTypeVariable(((TypeVariableKey) obj).typeVariable);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(
                    Arrays.asList(typeVariable.getGenericDeclaration(), typeVariable.getName()).toArray());
        }

        @Override
        public String toString() {
            return typeVariable.toString();
        }
    }

}
