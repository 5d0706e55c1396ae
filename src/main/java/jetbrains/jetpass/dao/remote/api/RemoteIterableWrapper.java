/*
 * Lifts an element wrapper to iterables: it builds a sequence over the given iterable and passes
 * each element through the element wrapper, so every item is swapped for its store instance.
 */
package jetbrains.jetpass.dao.remote.api;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.sequence.impl.IterableSequence;
import jetbrains.jetpass.sequence.impl.TransformFunction;

public class RemoteIterableWrapper<I extends IdItem> implements RemoteValueWrapper<Iterable<I>> {
    private RemoteValueWrapper<I> wrapper;

    public RemoteIterableWrapper(RemoteValueWrapper<I> wrapper) {
        this.wrapper = wrapper;
    }

    public Iterable<I> wrap(Iterable<I> value) {
        return new IterableSequence<I>(value).select(new TransformFunction<I, I>() {
            public I transform(I it) {
                return wrapper.wrap(it);
            }
        });
    }
}
