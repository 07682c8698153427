package restaurant.guru.command;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.Pager;

/**
 * A protocol call that collects a list of items, one page or all at once.
 */
public abstract class BaseListGetterCommand<T, R> extends ProtocolCallCommand<R> {
    protected final List<T> data = new ArrayList<>();
    protected boolean usePaging;
    protected int page;

    public BaseListGetterCommand(ICommand listener) {
        super(listener);
    }

    public void setPaging(int page, boolean usePaging) {
        this.page = page;
        this.usePaging = usePaging;
    }

    public List<T> getData() {
        return data;
    }

    public abstract Pager getPager();
}
