/*
 * Shows CRM FAQ entries in a read-only HTML pane as questions grouped under category headings,
 * with each answer hidden until toggled. Entries come from the AppCache2 CRM collection, which
 * loadLocalData tops up from saved data. Choosing a category or searching passes FaqEntry vectors
 * to showEntries, which rebuilds faqItems with ids q0, q1 and so on; rebuildHtml then writes
 * contentText, and refreshEditor loads the full document into answerPane. toggleAnswer edits that
 * live document and reads answer text from faqItems by the same ids, so faqItems must describe the
 * HTML currently shown. sendHelpRequest sends a CRM request for the selected category.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.crm.FaqEntry;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.IconFactory;
import com.app.lib.collections.BiKeyMap;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * The listener classes created in initComponents keep a reference to this panel and call back into
 * its package-private methods.
 */
public class FaqPanel extends javax.swing.JPanel {

    /**
     * Entries of the selected category. search shows these when the keyword is blank, and
     * loadCategoryEntries replaces the vector on each category change.
     */
    private Vector<FaqEntry> allEntries;
    /**
     * Matches from the latest non-blank search, gathered across every category in the CRM
     * collection; each search makes a new vector.
     */
    private Vector<FaqEntry> searchResults;
    /**
     * Created on the first getInstance call.
     */
    private static FaqPanel instance;
    private LookupField categoryBox;
    private JTextField searchField;
    private JButton facebookButton;
    private JButton instagramButton;
    private JButton linkedinButton;
    private JButton refreshButton;
    private JButton refreshAllButton;
    private JButton youtubeButton;
    private JLabel searchLabel;
    private JLabel filterLabel;
    private JLabel categoryLabel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    /**
     * Items currently displayed, keyed by the id that is both the link target and the answer div
     * suffix ("q0" links to answer div "aq0"). showEntries clears and refills it, so ids restart
     * at q0 for each new list.
     */
    Hashtable<String, FaqItem> faqItems;
    /**
     * The last complete HTML document given to answerPane. Because it is static, every FaqPanel
     * object shares it, while contentText belongs to each object.
     */
    private static String htmlText = "";
    /**
     * Body fragment that rebuildHtml builds or resetSearch empties; refreshEditor wraps it in a
     * full document.
     */
    private String contentText = "";
    JTextPane answerPane;
    private JButton searchButton;

    /**
     * Lazily builds the shared panel; synchronized, so two threads calling at once cannot each
     * create one.
     */
    public static synchronized FaqPanel getInstance() {

        if (instance == null) {
            instance = new FaqPanel();
        }

        return instance;

    }

    /**
     * Creates new form FaqPanel
     */
    public FaqPanel() {
        // Creates every component first, because the following lines configure answerPane,
        // categoryBox and the buttons.
        initComponents();

        // With an HTMLEditorKit, setText parses the markup and getDocument returns an
        // HTMLDocument, which toggleAnswer casts to and edits.
        HTMLEditorKit kit = new HTMLEditorKit();

        answerPane.setEditorKit(kit);
        answerPane.addHyperlinkListener(new FaqHyperlinkListener(this));
        answerPane.addMouseListener(new FaqLinkClickListener(this));
        // Category choices are the keys of the CRM cache; loadLocalData sets them again after
        // merging saved data.
        categoryBox.setItems(AppCache2.getInstance().getCrmKeys());
        youtubeButton.setIcon(IconFactory.scaleIcon(IconFactory.getYoutubeIcon(), 20, 20));
        youtubeButton.setToolTipText("Youtube");
        youtubeButton.setContentAreaFilled(false);
        instagramButton.setIcon(IconFactory.scaleIcon(IconFactory.getInstagramIcon(), 20, 20));
        instagramButton.setToolTipText("Instagram");
        instagramButton.setContentAreaFilled(false);
        facebookButton.setIcon(IconFactory.scaleIcon(IconFactory.getFacebookIcon(), 20, 20));
        facebookButton.setToolTipText("Facebook");
        facebookButton.setContentAreaFilled(false);
        linkedinButton.setIcon(IconFactory.scaleIcon(IconFactory.getLinkedinIcon(), 20, 20));
        linkedinButton.setToolTipText("Linkedin");
        linkedinButton.setContentAreaFilled(false);
        refreshButton.setIcon(IconFactory.scaleIcon(IconFactory.getRefreshIcon(), 20, 20));
        refreshButton.setToolTipText("Refresh FAQs");
        refreshButton.setContentAreaFilled(false);
        faqItems = new Hashtable<>();
        allEntries = new Vector<>();
        // Merges saved FAQ data before the first redraw; contentText is still empty here, so the
        // pane starts with an empty body.
        loadLocalData();
        refreshEditor();
        // A JEditorPane fires hyperlink events only when it is not editable, so the question links
        // depend on this call.
        answerPane.setEditable(false);

    }

    /**
     * Groups the current faqItems by category name and writes one heading div per category,
     * followed by a question block and a hidden answer block for each item. Neither the Hashtable
     * nor the HashMap keeps order, so headings and questions need not follow entry order. For
     * example, q0 and q1 both in General give one heading and two question/answer pairs, with
     * empty answer divs aq0 and aq1.
     */
    private void rebuildHtml() {

        StringBuilder sb;
        sb = new StringBuilder();

        Map<String, List<FaqItem>> groupedItems;

        groupedItems = new HashMap<>();

        for (var x : faqItems.entrySet()) {

            FaqItem item;

            item = x.getValue();

            // The first item of a category creates its list; later items of that category are
            // added to the same list.
            var group = groupedItems.computeIfAbsent(item.getCategory(), (String k) -> {

                return new ArrayList<>();

            });

            group.add(item);

        }

        for (var x : groupedItems.entrySet()) {

            var category = x.getKey();
            var items = x.getValue();

            sb.append("<div " + getStyleAttribute("H") + ">").append(category).append("</div>\n");

            for (var item : items) {

                String qId;
                String aId;

                qId = item.getId();
                // toggleAnswer finds the answer div by this exact "a" prefix, so the two must stay
                // in step.
                aId = "a" + qId;

                String qBlock;
                String aBlock;

                // The link's href is the bare id, such as q3, so a click on a question refers to
                // its faqItems key.
                qBlock = "<question><div id='" + qId + "' " + getStyleAttribute("Q") + "><a href='" + qId + "'><b>Q : </b> " + item.getQuestion() + " ?</a></div></question> \n";
                // Answers start empty and hidden; their text is inserted only when toggleAnswer
                // opens them.
                aBlock = "<answer><div id='" + aId + "' " + getStyleAttribute("AFalse") + "></div></answer>\n";
                sb.append(qBlock).append(aBlock);

            }

        }

        // Stores the fragment and redraws at once. Redrawing replaces the whole document, so any
        // open answers close again.
        this.contentText = sb.toString();

        refreshEditor();

    }

    /**
     * Matches the keyword as a case-insensitive substring of the question text only, across every
     * category in the CRM collection and not just the selected one. Blank input shows allEntries,
     * and no match shows a dialog. For example, " Pay " becomes "pay" and matches a question
     * containing "pay" in any category.
     */
    final void search() {

        String keyword;

        keyword = searchField.getText().toLowerCase().trim();

        if (keyword == null || keyword.isEmpty()) {
            showEntries(allEntries);
            return;
        }

        searchResults = new Vector<>();
        // Inside the lambda, allEntries is the entry vector of one category, not the field of the
        // same name.
        AppCache2.getInstance().getCrmCollection().forEachEntry((key, allEntries) -> {

            Vector<FaqEntry> filtered;

            filtered = new Vector<>(
                    allEntries.stream()
                            .filter(e -> e.getQuestion().toLowerCase().contains(keyword))
                            .collect(Collectors.toList())
            );

            if (!filtered.isEmpty()) {

                searchResults.addAll(filtered);

            }

        });

        // Returns before resetSearch, so a search with no match keeps the current category and
        // content.
        if (searchResults.isEmpty()) {
            MessageDialogs.showInfo(null, "No results found.");
            return;
        }

        // Must run before showEntries, because resetSearch empties contentText and redraws, which
        // would wipe the results if it ran afterwards. It also clears the category selection,
        // since the results can span categories.
        resetSearch();

        showEntries(searchResults);

    }

    /**
     * Wraps contentText in a full HTML document and replaces the pane's content with it. The style
     * rule removes underlines and link colour, so question links look like plain text.
     */
    private void refreshEditor() {

        htmlText = new StringBuilder("<html>")
                .append("<head>")
                .append("<style> ")
                .append("body a {")
                .append("text-decoration: none; ")
                .append("color: inherit;")
                .append("}")
                .append("</style>")
                .append("</head>")
                .append("<body>")
                .append(contentText)
                .append("</body>")
                .append("</html>")
                .toString();

        answerPane.setText(htmlText);

    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds and lays out the components and attaches the listener classes, each of which
        // receives this panel.
        scrollPane = new JScrollPane();
        answerPane = new JTextPane();
        searchField = new JTextField();
        searchLabel = new JLabel();
        filterLabel = new JLabel();
        youtubeButton = new JButton();
        instagramButton = new JButton();
        categoryBox = new LookupField();
        searchButton = new JButton();
        separator = new JSeparator();
        categoryLabel = new JLabel();
        facebookButton = new JButton();
        linkedinButton = new JButton();
        refreshButton = new JButton();
        refreshAllButton = new JButton();

        // The title text comes from the resource bundle; font style 1 is bold.
        setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(FaqPanel.class, "FaqPanel.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        scrollPane.setForeground(new Color(0, 204, 204));
        scrollPane.setViewportView(answerPane);

        searchField.setText(NbBundle.getMessage(FaqPanel.class, "FaqPanel.SearchTextField.text")); // NOI18N
        // The field has both an action listener and a key listener; the key listener runs the
        // search on Enter.
        searchField.addActionListener(new SearchActionListener(this));
        searchField.addKeyListener(new SearchKeyListener(this));

        Mnemonics.setLocalizedText(searchLabel, NbBundle.getMessage(FaqPanel.class, "FaqPanel.jLabel1.text")); // NOI18N
        Mnemonics.setLocalizedText(filterLabel, NbBundle.getMessage(FaqPanel.class, "FaqPanel.jLabel2.text")); // NOI18N

        Mnemonics.setLocalizedText(youtubeButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnYoutube.text")); // NOI18N
        youtubeButton.setMaximumSize(new Dimension(45, 25));
        youtubeButton.setMinimumSize(new Dimension(45, 25));
        youtubeButton.addActionListener(new YoutubeActionListener(this));

        Mnemonics.setLocalizedText(instagramButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnInstagram.text")); // NOI18N
        instagramButton.setMaximumSize(new Dimension(45, 25));
        instagramButton.setMinimumSize(new Dimension(45, 25));
        instagramButton.addActionListener(new InstagramActionListener(this));

        // Each category selection reloads that category's cached entries and sends a non-refresh
        // help request through ReloadActionListener.
        categoryBox.addSelectionListener(new ReloadActionListener(this));

        Mnemonics.setLocalizedText(searchButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.searchBtn.text")); // NOI18N
        searchButton.addActionListener(new SearchButtonListener(this));

        separator.setOrientation(SwingConstants.VERTICAL);

        Mnemonics.setLocalizedText(categoryLabel, NbBundle.getMessage(FaqPanel.class, "FaqPanel.jLabel3.text")); // NOI18N

        Mnemonics.setLocalizedText(facebookButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnFacebook.text")); // NOI18N
        facebookButton.setMaximumSize(new Dimension(45, 25));
        facebookButton.setMinimumSize(new Dimension(45, 25));
        facebookButton.addActionListener(new FacebookActionListener(this));

        Mnemonics.setLocalizedText(linkedinButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnLinkedin.text")); // NOI18N
        linkedinButton.setMaximumSize(new Dimension(45, 25));
        linkedinButton.setMinimumSize(new Dimension(45, 25));
        linkedinButton.addActionListener(new LinkedinActionListener(this));

        Mnemonics.setLocalizedText(refreshButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnRefresh.text")); // NOI18N
        refreshButton.setMaximumSize(new Dimension(45, 25));
        refreshButton.setMinimumSize(new Dimension(45, 25));
        refreshButton.addActionListener(new RefreshActionListener(this));

        Mnemonics.setLocalizedText(refreshAllButton, NbBundle.getMessage(FaqPanel.class, "FaqPanel.btnRefreshAll.text")); // NOI18N
        refreshAllButton.addActionListener(new RefreshAllActionListener(this));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The toolbar row starts with a 168-pixel gap. categoryBox, 168 pixels wide, sits in a
        // separate parallel group at the left edge and so fills that gap. The scroll pane spans
        // the full width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(scrollPane)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(168, 168, 168)
                                .addComponent(filterLabel)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(searchLabel)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(searchField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(searchButton)
                                .addGap(20, 20, 20)
                                .addComponent(refreshAllButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(categoryLabel)
                                .addGap(18, 18, 18)
                                .addComponent(youtubeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(instagramButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(facebookButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(linkedinButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(categoryBox, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 775, Short.MAX_VALUE)))
        );
        // Vertically, the toolbar row sits above the scroll pane, which is at least 190 pixels
        // tall. categoryBox is placed from the top in its own group, with a flexible gap below it.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(youtubeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(instagramButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(categoryLabel, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                                        .addComponent(refreshButton, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(searchLabel)
                                                .addComponent(filterLabel)
                                                .addComponent(searchButton)
                                                .addComponent(separator)
                                                .addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(refreshAllButton))
                                        .addComponent(facebookButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(linkedinButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE))
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(categoryBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 198, Short.MAX_VALUE)))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Maps a block kind to its inline style attribute: H for category headings, Q for questions,
     * AFalse for a hidden answer and ATrue for a shown one. Any other key returns an empty string,
     * so no style text is added.
     */
    private static String getStyleAttribute(String action) {

        return switch (action) {
            case "H" ->
                "style=' color: #000099; font-size: 15px; font-weight: bold;margin-bottom: 10px;'";
            case "Q" ->
                "style='background-color: #f0f0f0; padding: 5px; cursor: pointer; border: 1px groove #ccc;'";
            // toggleAnswer treats an answer as hidden when it finds this display value of none
            // among the element's CSS attributes.
            case "AFalse" ->
                "style='display: none;'";
            case "ATrue" -> {
                yield "style='padding: 5px; background-color: #FFFFCC; margin:0px 0px 10px 0px;'";
            }
            default ->
                "";
        };

    }

    /**
     * Replaces faqItems with one item per entry, numbering ids by list position (the third entry
     * gets q2), then rebuilds the HTML from the new items.
     */
    private void showEntries(Vector<FaqEntry> entries) {

        faqItems.clear();

        for (int i = 0; i < entries.size(); i++) {

            String id;
            FaqEntry entry;
            FaqItem item;

            String ref = "q" + i;
            id = ref;
            entry = entries.elementAt(i);
            item = new FaqItem();
            item.setQuestion(entry.getQuestion());
            item.setAnswer(entry.getAnswer().getText());
            item.setId(id);
            String category;
            int cat;

            // The long report id is narrowed to int. A value of -1 marks General, as in
            // sendHelpRequest; any other value is turned into a report name for the heading.
            cat = (int) entry.getReportId();

            if (cat == -1) {
                category = "General";
            } else {
                category = ReportMenuBuilder.getInstance().getReportName(cat);
            }

            item.setCategory(category);

            faqItems.put(id, item);

        }

        rebuildHtml();
        refreshEditor();

    }

    /**
     * Opens the URL in the system browser. A malformed URL or a browse failure is printed to the
     * error stream and not passed to the caller. Social link listeners such as
     * LinkedinActionListener call it.
     */
    static void openUrl(String url) {

        try {
            URI uri;
            uri = new URI(url);
            Desktop.getDesktop().browse(uri);
        } catch (IOException | URISyntaxException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Public entry that redisplays the selected category from the cache without sending any
     * request.
     */
    public final void reload() {
        loadCategoryEntries();
    }

    /**
     * Replaces allEntries with a new Vector holding the cached entries of the category currently
     * selected in categoryBox, then displays them. Because the Vector is new, later changes to
     * allEntries do not touch the cache's collection.
     */
    final void loadCategoryEntries() {

        if (this.allEntries.size() > 0) {
            this.allEntries.clear();
        }

        this.allEntries = new Vector<>(AppCache2.getInstance().getCrmByKey(this.categoryBox.getSelectedText()));

        this.showEntries(allEntries);

    }

    /**
     * Merges FAQ data saved under FAQ_DATA_LOCAL into the CRM cache, then refreshes the category
     * choices. The saved vector's first element must map category names to their entries.
     * Categories already in the cache are skipped, so fetched data wins over the saved copy: with
     * General and Sales saved and Sales already cached, only General is added. With nothing saved,
     * the method returns early.
     */
    public final void loadLocalData() {

        Vector<Object> cache;

        cache = SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL");

        if (cache == null) {
            return;
        }

        Hashtable<String, Vector<FaqEntry>> localData;

        // The unchecked cast relies on element 0 being that map type; any other type fails here
        // with a ClassCastException.
        localData = (Hashtable<String, Vector<FaqEntry>>) SettingsStore.getInstance().loadVectorFrom("FAQ_DATA_LOCAL").get(0);

        BiKeyMap<Long, String, Vector<FaqEntry>> data;

        data = AppCache2.getInstance().getCrmCollection();

        for (var x : localData.entrySet()) {

            String reportKey;
            Vector<FaqEntry> value;

            reportKey = x.getKey();
            value = x.getValue();

            if (data.containsKey(reportKey)) {
                continue;
            }

            Long id;
            // The cache is keyed by both report code and name; the code is looked up from the
            // category name and widened to long.
            id = (long) ReportMenuBuilder.getInstance().getReportCode(reportKey);
            data.put(id, reportKey, value);

        }

        categoryBox.setItems(AppCache2.getInstance().getCrmKeys());

    }

    /**
     * Sends a HELP_FORM_DETAILS request for the selected category through ClientDataCache. The
     * report id is -1 for General, compared after trimming, and the report code otherwise. With
     * refresh false and cached entries present, oldName carries the newest timestamp found among
     * them. With refresh true, or with no parsable entries, oldName is empty, and modifyRequest
     * carries the refresh flag.
     */
    final void sendHelpRequest(boolean refresh) {

        var faqEntries = AppCache2.getInstance().getCrmByKey(this.categoryBox.getSelectedText());

        long report;

        if (!this.categoryBox.getSelectedText().trim().equals("General")) {
            report = ReportMenuBuilder.getInstance().getReportCode(this.categoryBox.getSelectedText());
        } else {
            report = -1;
        }

        String oldNm = "";

        if (refresh == false && faqEntries.size() > 0) {

            DateTimeFormatter formatter;
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            // Each entry's oldName is cut at the first dot and parsed as yyyy-MM-dd HH:mm:ss.
            // Names that fail to parse map to null and are filtered out before the maximum is
            // taken.
            var latest = faqEntries.stream()
                    .map(e -> {
                        String date = e.getOldName().split("\\.")[0];
                        try {

                            return LocalDateTime.parse(date, formatter);

                        } catch (Exception ex) {
                            return null;
                        }
                    })
                    .filter(d -> d != null)
                    .max(Comparator.naturalOrder());

            if (latest.isPresent() && latest.get() != null) {

                // LocalDateTime.toString puts a T between date and time; replacing it gives
                // space-separated text.
                oldNm = latest.get().toString().replace("T", " ");

            }

        }

        EntriesMessage message;
        message = new EntriesMessage();
        message.setRequestType("HELP_FORM_DETAILS");
        message.setModuleName("CRM");
        message.setReportId(report);
        message.setOldName(oldNm);
        message.setModifyRequest(refresh);

        ClientDataCache.getInstance().sendRequest(message);

    }

    /**
     * Empties the displayed content and the category selection; faqItems, allEntries and the
     * search field text are left as they are.
     */
    public final void resetSearch() {

        this.contentText = "";

        refreshEditor();

        categoryBox.setSelectedText("");

    }

    /**
     * Shows the answer of the given question when it is hidden, hides it otherwise.
     */
    final void toggleAnswer(String questionId) {

        HTMLDocument document;
        Element element;

        document = (HTMLDocument) answerPane.getDocument();
        // getElement finds the element whose id attribute equals the given text, such as aq2 for
        // question q2.
        element = document.getElement("a" + questionId);

        String answerId;
        answerId = "a" + questionId;

        try {

            // An id with no matching element leaves the document unchanged.
            if (element != null) {

                AttributeSet attributes = element.getAttributes();
                Boolean hidden = false;
                Enumeration<?> attributeNames = element.getAttributes().getAttributeNames();

                while (attributeNames.hasMoreElements()) {

                    Object name = attributeNames.nextElement();
                    Object value = attributes.getAttribute(name);

                    // a CSS attribute with the value "none" means display: none
                    if (name.getClass().getName().equals("javax.swing.text.html.CSS$Attribute")
                            && value.equals("none")) {
                        hidden = true;
                        break;
                    }

                }

                // A hidden answer is replaced by a shown div holding the answer text from
                // faqItems, and a shown one by an empty hidden div. Two clicks on q2 therefore
                // open and then close aq2. Both forms keep the same id, so later toggles still
                // find the element.
                if (hidden) {
                    document.setOuterHTML(element, "<div id='" + answerId + "' " + getStyleAttribute("ATrue") + "><b>A : </b> " + faqItems.get(questionId).getAnswer() + "</div> \n");
                    return;
                }

                document.setOuterHTML(element, "<answer><div id='" + answerId + "' " + getStyleAttribute("AFalse") + "></div></answer>\n");

            }

        } catch (Exception ex) {
            // Errors from setOuterHTML are printed to the error stream and not passed on.
            ex.printStackTrace();
        }

    }

}
