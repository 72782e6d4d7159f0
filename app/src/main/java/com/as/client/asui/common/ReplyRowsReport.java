package com.as.client.asui.common;

import com.as.common.Message;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A report model whose columns come from the server's reply: the rows are the reply's data
 * (its data, rows, records, items, entries or lines, else its first non-empty list), shown as
 * read-only cells, serial number first. A row that is a Vector gives its cells in order; any other
 * row gives its plain readable properties (text, numbers, dates, flags) as columns. The finance
 * report windows of ReportDialogFactory that have no columns of their own are built on it.
 */
public abstract class ReplyRowsReport extends ResponseRowsReport {

    private static final String[] ROW_PROPERTIES = {"data", "rows", "records", "items", "entries", "lines"};

    // set once a reply came (the base constructor already asks for the columns)
    private String[] replyColumns;
    private List<Method> getters;

    protected ReplyRowsReport(ClientDataCache context, AsuiReportPanelTopComponent view, String title) {
        super(context, view, title);
    }

    @Override
    public String[] getColumnNames() {
        return replyColumns != null ? replyColumns : new String[]{"S.No"};
    }

    @Override
    public int getVisibleColumnCount() {
        return getColumnNames().length;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 0 || getters == null || getters.isEmpty()) {
            return super.getValueAt(row, col);
        }
        Object r = rows.elementAt(row);
        try {
            Object v = getters.get(col - 1).invoke(r);
            return v instanceof java.util.Date ? ValueFormatter.formatDate((java.util.Date) v) : v != null ? v : "";
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The request that asks this report's data (the one the first commit shows for it: the command a handler routes
     * to this window, its dialog key's request, else the request the code already sends for that data); null where
     * the report asks nothing. Sent on opening and on Refresh; the reply comes back through this window's setResponse.
     */
    protected Message request() {
        return null;
    }

    /**
     * A finance list request as the login asks its lists (ServerRequests: an EntriesMessage FIN of that request type),
     * over the financial year; the reply is an AttribRelRequest with the request type as its command.
     */
    protected static com.as.common.messages.EntriesMessage yearRequest(String requestType) {
        com.as.common.messages.EntriesMessage req = new com.as.common.messages.EntriesMessage();
        req.setRequestType(requestType);
        req.setFromDate(com.as.common.utils.AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
        req.setToDate(com.as.common.utils.AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
        req.setModuleName("FIN");
        return req;
    }

    /** Asks for the data: sends request(). A report first asked in a period dialog overrides this to open it. */
    protected void ask() {
        Message request = request();
        if (request != null) {
            context.submitRequest(request);
        }
    }

    /**
     * The rows the client already holds for this report (a list the login's replies keep in the context), shown on
     * opening and Refresh; null where the report's rows come only from a reply.
     */
    protected Vector heldRows() {
        return null;
    }

    /** Opening and Refresh: ask for the data, show the rows held meanwhile. */
    @Override
    public void refreshTable() {
        ask();
        Vector held = heldRows();
        if (held != null) {
            show(held);
        } else {
            super.refreshTable();
        }
    }

    /** The rows of any reply; the columns follow its first row. */
    @Override
    public void onMessage(Message message) {
        if (message == null) {
            return;
        }
        show(rowsOf(message));
    }

    /** Shows these rows; the columns follow the first. */
    protected final void show(Vector shown) {
        rows = shown;
        columnsOf(rows.isEmpty() ? null : rows.firstElement());
        view.getTable().refreshColumns();
        view.getTable().setRows(rows);
    }

    /** The reply's row list: the first non-empty of its usual row properties, else of any list it holds. */
    static Vector rowsOf(Object reply) {
        Vector found = null;
        try {
            BeanInfo info = Introspector.getBeanInfo(reply.getClass(), Object.class);
            for (String name : ROW_PROPERTIES) {
                for (PropertyDescriptor p : info.getPropertyDescriptors()) {
                    if (p.getName().equals(name) && p.getReadMethod() != null && Vector.class.isAssignableFrom(p.getPropertyType())) {
                        Vector v = (Vector) p.getReadMethod().invoke(reply);
                        if (v != null && !v.isEmpty()) {
                            return v;
                        }
                    }
                }
            }
            for (PropertyDescriptor p : info.getPropertyDescriptors()) {
                if (p.getReadMethod() != null && Vector.class.isAssignableFrom(p.getPropertyType())) {
                    Vector v = (Vector) p.getReadMethod().invoke(reply);
                    if (v != null && !v.isEmpty() && found == null) {
                        found = v;
                    }
                }
            }
        } catch (Exception e) {
            // a reply that can't be read shows no rows
        }
        return found != null ? found : new Vector();
    }

    /**
     * The row properties this report shows, in this order (e.g. {"name", "closingBalance"}), a property named here also
     * where the row holds it untyped; null: every plain readable property of the row.
     */
    protected String[] shownProperties() {
        return null;
    }

    private void columnsOf(Object first) {
        List<String> names = new ArrayList<>();
        names.add("S.No");
        getters = new ArrayList<>();
        if (first instanceof Vector) {
            for (int i = 1; i <= ((Vector) first).size(); i++) {
                names.add("Column " + i);
            }
        } else if (first != null) {
            try {
                PropertyDescriptor[] properties = Introspector.getBeanInfo(first.getClass(), Object.class).getPropertyDescriptors();
                String[] shown = shownProperties();
                for (String name : shown != null ? shown : new String[]{null}) {
                    for (PropertyDescriptor p : properties) {
                        Method get = p.getReadMethod();
                        if (get != null && (isPlain(p.getPropertyType()) || name != null && p.getPropertyType() == Object.class)
                                && get.getDeclaringClass() != Message.class && (name == null || name.equals(p.getName()))) {
                            getters.add(get);
                            names.add(label(p.getName()));
                        }
                    }
                }
            } catch (Exception e) {
                getters.clear();
            }
            if (getters.isEmpty()) {
                names.add(getReportTitle());
            }
        }
        replyColumns = names.toArray(new String[0]);
    }

    private static boolean isPlain(Class t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
                || java.util.Date.class.isAssignableFrom(t) || t == Boolean.class;
    }

    /** "ledgerName" -> "Ledger Name". */
    private static String label(String property) {
        StringBuilder b = new StringBuilder();
        for (char c : property.toCharArray()) {
            if (b.length() == 0) {
                b.append(Character.toUpperCase(c));
            } else {
                if (Character.isUpperCase(c)) {
                    b.append(' ');
                }
                b.append(c == '_' ? ' ' : c);
            }
        }
        return b.toString();
    }
}
