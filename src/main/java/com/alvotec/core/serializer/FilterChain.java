/*
 * Runs the hook lists held by a BaseActivity or a ParseContext over one value, using static
 * methods and keeping no state of its own. The transforming runners pass the value through each
 * hook in list order, so each hook's output becomes the next hook's input. The predicate runners
 * stop at the first rejection. The listener runner only notifies, and the type runner asks every
 * resolver. A null list is treated like an empty one: the input comes back unchanged, predicates
 * return true and the resolved type is null.
 */
package com.alvotec.core.serializer;

import com.alvotec.core.parser.ParseContext;
import com.alvotec.core.parser.handler.TypeResolver;
import com.alvotec.core.parser.handler.ValueSetListener;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public class FilterChain {
    /**
     * The model object is passed through the filters in list order. Each filter gets the same
     * target and reference id plus the previous filter's output. With filters A then B, the result
     * is B.process(target, id, A.process(target, id, model)). A null or empty list returns the
     * model unchanged.
     */
    public static Object runObjectFilters(BaseActivity baseActivity, Object targetObj, String referenceId, Object modelObj) {
        Object processedObj;
        List<ObjectFilter> objFilters = baseActivity.getObjectFilters();
        if (objFilters != null) {
            Iterator<ObjectFilter> it = objFilters.iterator();
            processedObj = modelObj;
            while (it.hasNext()) {
                processedObj = it.next().process(targetObj, referenceId, processedObj);
            }
        } else {
            processedObj = modelObj;
        }
        return processedObj;
    }

    /**
     * Chains like runObjectFilters, but here the reference id is the value carried from filter to
     * filter, and each filter gets the model object as given. A null or empty list returns the id
     * unchanged.
     */
    public static String runStringFilters(BaseActivity baseActivity, Object targetObj, String referenceId, Object modelObj) {
        String processedReferenceId;
        List<StringFilter> stringFilters = baseActivity.getStringFilters();
        if (stringFilters != null) {
            Iterator<StringFilter> it = stringFilters.iterator();
            processedReferenceId = referenceId;
            while (it.hasNext()) {
                processedReferenceId = it.next().process(targetObj, processedReferenceId, modelObj);
            }
        } else {
            processedReferenceId = referenceId;
        }
        return processedReferenceId;
    }

    /**
     * Each filter receives the activity itself, the target and the previous filter's char. For
     * example, a filter mapping 'a' to 'b' followed by one mapping 'b' to 'c' turns 'a' into 'c'.
     */
    public static char runCharFilters(BaseActivity baseActivity, Object targetObj, char value) {
        char processedValue;
        List<CharFilter> charFilters = baseActivity.getCharFilters();
        if (charFilters != null) {
            Iterator<CharFilter> it = charFilters.iterator();
            processedValue = value;
            while (it.hasNext()) {
                processedValue = it.next().process(baseActivity, targetObj, processedValue);
            }
        } else {
            processedValue = value;
        }
        return processedValue;
    }

    /**
     * Chains exactly as runCharFilters does, but over a separate list. The caller decides whether
     * and when each of the two lists is applied.
     */
    public static char runCharPostProcessors(BaseActivity baseActivity, Object targetObj, char value) {
        char processedValue;
        List<CharPostProcessor> charPostProcessors = baseActivity.getCharPostProcessors();
        if (charPostProcessors != null) {
            Iterator<CharPostProcessor> it = charPostProcessors.iterator();
            processedValue = value;
            while (it.hasNext()) {
                processedValue = it.next().process(baseActivity, targetObj, processedValue);
            }
        } else {
            processedValue = value;
        }
        return processedValue;
    }

    /**
     * Returns false at the first filter that rejects, so later filters are never called. A null or
     * empty list passes.
     */
    public static boolean allPass(BaseActivity baseActivity, Object targetObj, String referenceId) {
        List<PassFilter> mustBeTrueList = baseActivity.getPassFilters();
        if (mustBeTrueList != null) {
            for (PassFilter mustBeTrue : mustBeTrueList) {
                if (!mustBeTrue.apply(baseActivity, targetObj, referenceId)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Short-circuits the same way as allPass, but each requirement also sees the model object and
     * is not given the activity.
     */
    public static boolean allAccept(BaseActivity baseActivity, Object targetObj, String referenceId, Object modelObj) {
        List<ValueRequirement> valueRequirementList = baseActivity.getValueRequirements();
        if (valueRequirementList != null) {
            for (ValueRequirement valueRequirement : valueRequirementList) {
                if (!valueRequirement.accept(targetObj, referenceId, modelObj)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Calls every listener in list order with the same arguments, and the results are not
     * combined. An exception thrown by one listener leaves the loop, so the listeners after it are
     * not called.
     */
    public static void notifyValueSet(ParseContext viewOrm, Object targetObj, String referenceId, Object modelObj) {
        List<ValueSetListener> listenerList = viewOrm.getValueSetListeners();
        if (listenerList != null) {
            for (ValueSetListener listener : listenerList) {
                listener.onValueSet(targetObj, referenceId, modelObj);
            }
        }
    }

    /**
     * Every resolver is asked in list order, and only the last answer is kept, even when it is
     * null. For example, with resolvers returning String.class and then null, the result is null.
     * A null or empty list returns null.
     */
    public static Type resolveType(ParseContext parseContext, Object targetObj, String referenceId) {
        Type resolvedType = null;
        List<TypeResolver> typeResolverList = parseContext.getTypeResolvers();
        if (typeResolverList != null) {
            for (TypeResolver typeResolver : typeResolverList) {
                resolvedType = typeResolver.resolve(targetObj, referenceId);
            }
        }
        return resolvedType;
    }
}
