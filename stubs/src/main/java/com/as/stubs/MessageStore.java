/*
 * Part of the stand-in for the maker's server (which can't be had), used only to run and test the client.
 * Holds the company's records (named lists, seeded from data/company.json "held") and answers module
 * requests by the rules of data/replies.json: a rule matches a request by its class and property values;
 * it may keep the request in a held list (a new id where it has none, else replacing the record of that
 * id), then sends its replies. In a reply, "@request": true starts from the kept request, "@request:p" is
 * the request's property p and "@held:name" the records of a held list ("@held:name" as a reply of its own:
 * each record is sent as its own message); a map with "@each": "@request:p" is that map for each element of
 * the request's list p (or of a held list, "@each": "@held:name"), with "@item:q" the element's property q
 * ("keepEach": "@request:p" keeps each element of that list instead of the request; "keepAlso": {"name": {...}} keeps
 * a record built from the request in that other held list too; "keepIn": {"name?filter": "p"}
 * sets the request as property p of the held records of that list meeting the filter, {"name?filter": {"p": "@request:q"}}
 * sets their property p to that value; "@held:name?p=@request:q&r>=..."
 * only the held records that meet each condition);
 * "@held:name" or an "@each" map as an element of a list stands for its records in its place (one list of
 * several lists), and an "@each" map as a reply of its own is one message per element; "@last:name" is the
 * latest record of a held list (null where none); "@count:@held:name?filter" the number of those records. An "@each" map with
 * "@within": "q" goes through each element's own list q ("@outer:p" its element's property p); "@sum:p@held:name?filter"
 * is the sum of property p over those records (with "@within:q?filter" after the filter: over their lines q meeting it), several such terms joined by + or - ("p/n@held:..." a share of it, the sum divided by n); a filter may also compare by <, > or != (none of). "@within": "q?filter" only the lines of q that meet it; a filter value "p@held:name?filter" the property p of those records. A request no rule matches is
 * kept per message type when its command word means save, answered with what is kept when it means
 * fetch, else sent back (words in server.properties). In every reply a list the data leaves unset is an
 * empty list, as the client's handlers read them.
 */
package com.as.stubs;

import com.as.common.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageStore
{
  private final List<String> commandProperties;
  private final List<String> saveWords;
  private final List<String> fetchWords;
  private final Map<String, List<Message>> kept = new HashMap<>();
  private final List<Map<String, Object>> rules;
  private final Map<String, List<Object>> held = new HashMap<>();
  // the element of an "@each" whose own list "@within" is gone through: read as "@outer:q"
  private Object outer;
  // the place (from 1) of the "@each" element being built: read as "@index" (a kept line's own id within its record)
  private int index;

  @SuppressWarnings("unchecked")
  MessageStore(String commandProperties, String saveWords, String fetchWords, Map<String, Object> company,
	       Map<String, Object> replies) throws ReflectiveOperationException
  {
    this.commandProperties = words(commandProperties);
    this.saveWords = words(saveWords);
    this.fetchWords = words(fetchWords);
    this.rules = replies == null ? List.of() : (List<Map<String, Object>>) replies.get("rules");
    Map<String, Object> seed = company.get("held") == null ? Map.of() : (Map<String, Object>) company.get("held");
    for (Map.Entry<String, Object> e : seed.entrySet())
    {
      if (!e.getKey().startsWith("_"))
      {
	held.put(e.getKey(), new ArrayList<>((List<Object>) DataObjects.build(e.getValue(), List.class)));
      }
    }
  }

  /** The records of a held list, empty where none is held. */
  synchronized List<Object> held(String name)
  {
    return new ArrayList<>(held.getOrDefault(name, List.of()));
  }

  synchronized List<Message> answer(Message request) throws Exception
  {
    for (Map<String, Object> rule : rules)
    {
      if (matches(rule, request))
      {
	return apply(rule, request);
      }
    }
    return byCommandWord(request);
  }

  /** Builds data file entries, with the held records and the request's values put in. */
  synchronized Message build(Object data, Message request) throws Exception
  {
    return (Message) DataObjects.build(resolve(data, request, null), Message.class);
  }

  @SuppressWarnings("unchecked")
  private boolean matches(Map<String, Object> rule, Message request) throws ReflectiveOperationException
  {
    Map<String, Object> when = (Map<String, Object>) rule.get("when");
    // "@type" may list several classes: a request of any of them
    Object type = when.get("@type");
    boolean match = type instanceof List ? ((List<?>) type).contains(request.getClass().getName()) : request.getClass().getName().equals(type);
    for (Map.Entry<String, Object> e : when.entrySet())
    {
      if (match && !e.getKey().startsWith("@") && !e.getKey().startsWith("_"))
      {
	// a null value stands for a property the request leaves unset
	List<?> values = e.getValue() instanceof List ? (List<?>) e.getValue() : java.util.Collections.singletonList(e.getValue());
	String value = String.valueOf(DataObjects.get(request, e.getKey()));
	match = values.stream().map(String::valueOf).anyMatch(value::equals);
      }
    }
    return match;
  }

  @SuppressWarnings("unchecked")
  private List<Message> apply(Map<String, Object> rule, Message request) throws Exception
  {
    Message saved = DataObjects.copy(request);
    // "unset": {"p": value}: a property p the request leaves unset (null, or 0 where it is a number) is taken as that
    // value ("@now": the server's day, "@request:q": the request's property q)
    Map<String, Object> unset = rule.get("unset") == null ? Map.of() : (Map<String, Object>) rule.get("unset");
    for (Map.Entry<String, Object> e : unset.entrySet())
    {
      if (DataObjects.get(saved, e.getKey()) == null || "0".equals(String.valueOf(DataObjects.get(saved, e.getKey()))))
      {
	DataObjects.set(saved, e.getKey(), resolve(e.getValue(), saved, null));
      }
    }
    if (rule.get("keep") != null)
    {
      // "number": "p" gives a request whose p is 0 the next p of the held list (a new lot's number); unlike
      // "id", a request with its own p is kept beside the records of that p, not in their place
      Object number = rule.get("number") == null ? null : DataObjects.get(saved, (String) rule.get("number"));
      if (number != null && "0".equals(String.valueOf(number)))
      {
	DataObjects.set(saved, (String) rule.get("number"), next(held.getOrDefault((String) rule.get("keep"), List.of()), (String) rule.get("number")));
      }
      // "keepEach": "@request:p" keeps each element of the request's list p as its own record instead
      for (Object each : rule.get("keepEach") == null ? List.of() : (Iterable<Object>) resolve(rule.get("keepEach"), saved, null))
      {
	// with "keepAs", the record built for each element ("@item" the element, "@item:q" its property q)
	keep((String) rule.get("keep"), (String) rule.get("id"), rule.get("keepAs") == null ? (java.io.Serializable) each
	     : (java.io.Serializable) DataObjects.build(resolve(rule.get("keepAs"), saved, each), Object.class));
      }
      // "keepAs": the record kept is built from the request as the held list's readers take it (another class)
      if (rule.get("keepEach") == null)
      {
	keep((String) rule.get("keep"), (String) rule.get("id"), rule.get("keepAs") == null ? saved
	     : (java.io.Serializable) DataObjects.build(resolve(rule.get("keepAs"), saved, null), Object.class));
      }
    }
    // "keepAlso": {"name": {...}}: a record built from the request like a send entry is kept in that held list too, by its id
    Map<String, Object> keepAlso = rule.get("keepAlso") == null ? Map.of() : (Map<String, Object>) rule.get("keepAlso");
    for (Map.Entry<String, Object> e : keepAlso.entrySet())
    {
      keep(e.getKey(), "id", (java.io.Serializable) DataObjects.build(resolve(e.getValue(), saved, null), Object.class));
    }
    // "keepIn": {"name?filter": "p"}: the held records of that list meeting the filter hold the request as their property p
    Map<String, Object> keepIn = rule.get("keepIn") == null ? Map.of() : (Map<String, Object>) rule.get("keepIn");
    for (Map.Entry<String, Object> e : keepIn.entrySet())
    {
      String[] filter = e.getKey().split("\\?", 2);
      // {"name?p=@item:q": {"@each": "@request:list", "r": "@item:s"}}: for each element of the request's
      // list, the held records meeting the filter for that element take its values (a bulk change of several records)
      if (e.getValue() instanceof Map && ((Map<String, Object>) e.getValue()).containsKey("@each"))
      {
	Map<String, Object> values = new LinkedHashMap<>((Map<String, Object>) e.getValue());
	Object elements = resolve(values.remove("@each"), saved, null);
	for (Object element : elements instanceof Iterable ? (Iterable<Object>) elements : List.of())
	{
	  for (Object record : held.getOrDefault(filter[0], List.of()))
	  {
	    if (filter.length < 2 || passes(record, filter[1].split("&"), saved, element))
	    {
	      for (Map.Entry<String, Object> value : values.entrySet())
	      {
		DataObjects.set(record, value.getKey(), resolve(value.getValue(), saved, element));
	      }
	    }
	  }
	}
	continue;
      }
      for (Object record : held.getOrDefault(filter[0], List.of()))
      {
	if (filter.length < 2 || passes(record, filter[1].split("&"), saved, null))
	{
	  // {"name?filter": {"p": "@request:q"}}: each property p of those records takes that value (a change of one field)
	  if (e.getValue() instanceof Map)
	  {
	    for (Map.Entry<String, Object> value : ((Map<String, Object>) e.getValue()).entrySet())
	    {
	      DataObjects.set(record, value.getKey(), resolve(value.getValue(), saved, null));
	    }
	  }
	  else
	  {
	    DataObjects.set(record, (String) e.getValue(), DataObjects.copy(saved));
	  }
	}
      }
    }
    // "remove": {"name?filter": "@request:p"}: a deletion; the held records of that list meeting the filter for an
    // element of the request's list p ("@item:q" its property q) are dropped
    Map<String, Object> remove = rule.get("remove") == null ? Map.of() : (Map<String, Object>) rule.get("remove");
    for (Map.Entry<String, Object> e : remove.entrySet())
    {
      String[] filter = e.getKey().split("\\?", 2);
      for (Object element : (Iterable<Object>) resolve(e.getValue(), saved, null))
      {
	held.getOrDefault(filter[0], new ArrayList<>()).removeIf(record -> {
	  try
	  {
	    return filter.length == 2 && passes(record, filter[1].split("&"), saved, element);
	  }
	  catch (Exception ex)
	  {
	    throw new IllegalStateException(ex);
	  }
	});
      }
    }
    List<Message> replies = new ArrayList<>();
    for (Object data : (List<Object>) rule.get("send"))
    {
      // "@held:name" as a reply of its own: each record of that list goes as its own message
      List<Object> each = new ArrayList<>();
      // an "@each" map as a reply of its own: one message per element it goes through
      if (data instanceof Map && ((Map<String, Object>) data).containsKey("@each"))
      {
	for (Object element : (List<Object>) resolve(data, saved, null))
	{
	  each.add(DataObjects.build(element, Message.class));
	}
      }
      else
      {
	each = data instanceof String ? (List<Object>) resolve(data, saved, null) : List.of(build(data, saved));
      }
      for (Object record : each)
      {
	Message reply = (Message) record;
	if (reply.getModuleName() == null)
	{
	  reply.setModuleName(request.getModuleName());
	}
	replies.add(DataObjects.withEmptyLists(reply));
      }
    }
    return replies;
  }

  /** One more than the highest number the records hold as property p (1 where none). */
  private static long next(List<Object> records, String p) throws ReflectiveOperationException
  {
    long next = 1;
    for (Object r : records)
    {
      Object other = DataObjects.get(r, p);
      if (other != null && String.valueOf(other).matches("-?\\d+"))
      {
	next = Math.max(next, Long.parseLong(String.valueOf(other)) + 1);
      }
    }
    return next;
  }

  /** Keeps a record in a held list: one with the id of a held record replaces it, one without gets the next id. */
  private void keep(String list, String idProperty, java.io.Serializable record) throws Exception
  {
    List<Object> records = held.computeIfAbsent(list, k -> new ArrayList<>());
    Object id = idProperty == null ? null : DataObjects.get(record, idProperty);
    if (idProperty != null && (id == null || "0".equals(String.valueOf(id)) || String.valueOf(id).isEmpty()))
    {
      DataObjects.set(record, idProperty, next(records, idProperty));
      id = null;
    }
    for (int i = 0; id != null && i < records.size(); i++)
    {
      if (String.valueOf(id).equals(String.valueOf(DataObjects.get(records.get(i), idProperty))))
      {
	records.set(i, DataObjects.copy(record));
	return;
      }
    }
    records.add(DataObjects.copy(record));
  }

  /**
   * Puts the held records ("@held:name") and the request ("@request", "@request:property") into data. A map
   * with "@each": "@request:p" stands for a list: the map once for each element of the request's list p, its
   * "@item:q" values the element's property q.
   */
  @SuppressWarnings("unchecked")
  private Object resolve(Object data, Message request, Object item) throws Exception
  {
    if (data instanceof String && ((String) data).startsWith("@outer:"))
    {
      return outer == null ? null : DataObjects.get(outer, ((String) data).substring(7));
    }
    if (data instanceof String && ((String) data).startsWith("@sum:"))
    {
      // "@sum:p@held:name?filter+p@held:other-p@held:..." the sum of property p over each term's held records;
      // "p/n@held:..." the term's sum divided by n (a half share: "tax1Amount/2@held:sales")
      java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
      java.util.regex.Matcher term = java.util.regex.Pattern.compile("([+-]?)(\\w+)(?:/(\\d+))?(@held:[^+-]+)").matcher(((String) data).substring(5));
      while (term.find())
      {
	for (Object line : termLines(term.group(4), request, item))
	{
	  java.math.BigDecimal amount = decimal(DataObjects.get(line, term.group(2)));
	  if (term.group(3) != null)
	  {
	    amount = amount.divide(new java.math.BigDecimal(term.group(3)), java.math.MathContext.DECIMAL64);
	  }
	  sum = "-".equals(term.group(1)) ? sum.subtract(amount) : sum.add(amount);
	}
      }
      return sum;
    }
    if (data instanceof String && ((String) data).startsWith("@avg:"))
    {
      // "@avg:p*w@held:name?filter@within:q?filter": the mean of p over those records (or lines) weighted
      // by w (a stock line's rate by its quantity), null where none is held
      String[] term = ((String) data).substring(5).split("(?=@held:)", 2);
      String[] pw = term[0].split("\\*", 2);
      java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
      java.math.BigDecimal weight = java.math.BigDecimal.ZERO;
      for (Object line : termLines(term[1], request, item))
      {
	amount = amount.add(decimal(DataObjects.get(line, pw[0])).multiply(decimal(DataObjects.get(line, pw[1]))));
	weight = weight.add(decimal(DataObjects.get(line, pw[1])));
      }
      return weight.signum() == 0 ? null : amount.divide(weight, 2, java.math.RoundingMode.HALF_UP);
    }
    if ("@index".equals(data))
    {
      return index;
    }
    if (data instanceof String && ((String) data).startsWith("@text:"))
    {
      // "@text:{a} to {b}": the text with each {v} the value v stands for ("@outer:fromDate"), a date as dd/MM/yyyy
      java.util.regex.Matcher part = java.util.regex.Pattern.compile("\\{([^}]*)\\}").matcher(((String) data).substring(6));
      StringBuilder text = new StringBuilder();
      while (part.find())
      {
	Object value = resolve(part.group(1), request, item);
	part.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(value instanceof java.util.Date
	    ? new java.text.SimpleDateFormat("dd/MM/yyyy").format((java.util.Date) value) : String.valueOf(value)));
      }
      return part.appendTail(text).toString();
    }
    if (data instanceof String && ((String) data).startsWith("@count:"))
    {
      // "@count:@held:name?filter": the number of those held records
      return ((List<Object>) resolve(((String) data).substring(7), request, item)).size();
    }
    if (data instanceof Map && ((Map<String, Object>) data).containsKey("@or"))
    {
      // {"@or": [a, b]}: the first of the values that is not null (a kept value, else the record's own)
      for (Object choice : (List<Object>) ((Map<String, Object>) data).get("@or"))
      {
	Object value = resolve(choice, request, item);
	if (value != null)
	{
	  return value;
	}
      }
      return null;
    }
    if ("@item".equals(data))
    {
      return item;
    }
    if (data instanceof String && ((String) data).startsWith("@item:"))
    {
      return item == null ? null : DataObjects.get(item, ((String) data).substring(6));
    }
    if (data instanceof String && ((String) data).matches("\\w+@held:.+"))
    {
      // "p@held:name?filter" as a value: the property p of the first held record meeting the filter, null where none
      List<Object> records = (List<Object>) resolve(((String) data).substring(((String) data).indexOf('@')), request, item);
      return records.isEmpty() ? null : DataObjects.get(records.get(0), ((String) data).substring(0, ((String) data).indexOf('@')));
    }
    if (data instanceof Map && ((Map<String, Object>) data).containsKey("@each"))
    {
      List<Object> list = new ArrayList<>();
      Object elements = resolve(((Map<String, Object>) data).get("@each"), request, item);
      Map<String, Object> template = new LinkedHashMap<>((Map<String, Object>) data);
      template.remove("@each");
      // "@within": "p": the map once for each element of each element's own list p ("@outer:q" its element's q)
      Object within = template.remove("@within");
      int before = index;
      int place = 0;
      for (Object element : elements instanceof Iterable ? (Iterable<Object>) elements : List.of())
      {
	if (within != null)
	{
	  Object saved = outer;
	  outer = element;
	  try
	  {
	    // "q?filter": only the lines of q that meet the filter's conditions
	    String[] own = ((String) within).split("\\?", 2);
	    Object lines = DataObjects.get(element, own[0]);
	    for (Object line : lines instanceof Iterable ? (Iterable<Object>) lines : List.of())
	    {
	      if (own.length < 2 || passes(line, own[1].split("&"), request, line))
	      {
		index = ++place;
		list.add(DataObjects.build(resolve(template, request, line), Object.class));
	      }
	    }
	  }
	  finally
	  {
	    outer = saved;
	  }
	  continue;
	}
	index = ++place;
	list.add(DataObjects.build(resolve(template, request, element), Object.class));
      }
      index = before;
      return list;
    }
    if (data instanceof String && ((String) data).startsWith("@held:"))
    {
      // "@held:name?p=@request:q": only the records whose property p is the request's property q (any of
      // them where q is a list); several conditions joined by '&', each p=, p>= or p<= (dates by day)
      String[] filter = ((String) data).substring(6).split("\\?", 2);
      List<Object> copies = new ArrayList<>();
      for (Object record : held.getOrDefault(filter[0], List.of()))
      {
	if (filter.length < 2 || passes(record, filter[1].split("&"), request, item))
	{
	  copies.add(DataObjects.copy((Serializable) record));
	}
      }
      return copies;
    }
    if (data instanceof String && ((String) data).startsWith("@last:"))
    {
      // the latest record of a held list (a setting kept as one record), null where none is held
      List<Object> records = held.getOrDefault(((String) data).substring(6), List.of());
      return records.isEmpty() ? null : DataObjects.copy((Serializable) records.get(records.size() - 1));
    }
    if (data instanceof String && ((String) data).startsWith("@request:"))
    {
      return request == null ? null : DataObjects.get(request, ((String) data).substring(9));
    }
    if (data instanceof List)
    {
      List<Object> list = new ArrayList<>();
      for (Object element : (List<Object>) data)
      {
	// "@held:name" or an "@each" map as an element of a list: the records it stands for in its place
	if (element instanceof String && ((String) element).startsWith("@held:")
	    || element instanceof Map && ((Map<String, Object>) element).containsKey("@each"))
	{
	  list.addAll((List<Object>) resolve(element, request, item));
	  continue;
	}
	list.add(resolve(element, request, item));
      }
      return list;
    }
    if (data instanceof Map)
    {
      Map<String, Object> map = new LinkedHashMap<>();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) data).entrySet())
      {
	// "@request": "@item" starts from a copy of the "@each" element (a held record sent back changed) instead of the request
	map.put(e.getKey(), "@request".equals(e.getKey()) ? DataObjects.copy("@item".equals(e.getValue()) ? (java.io.Serializable) item : request) : resolve(e.getValue(), request, item));
      }
      return map;
    }
    return data;
  }

  /** "@held:name?filter" (with "@within:q?filter": the lines q of those records meeting their filter) as a list. */
  @SuppressWarnings("unchecked")
  private List<Object> termLines(String term, Message request, Object item) throws Exception
  {
    String[] within = term.split("@within:", 2);
    List<Object> result = new ArrayList<>();
    for (Object record : (List<Object>) resolve(within[0], request, item))
    {
      if (within.length < 2)
      {
	result.add(record);
	continue;
      }
      String[] own = within[1].split("\\?", 2);
      Object lines = DataObjects.get(record, own[0]);
      for (Object line : lines instanceof Iterable ? (Iterable<Object>) lines : List.of())
      {
	// "@item:q" in the lines' filter: the property q of the "@each" element the value is made for
	if (own.length < 2 || passes(line, own[1].split("&"), request, item))
	{
	  result.add(line);
	}
      }
    }
    return result;
  }

  private static java.math.BigDecimal decimal(Object value)
  {
    return value == null || String.valueOf(value).isBlank() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(String.valueOf(value));
  }

  /** Whether a held record meets each condition "p=@request:q", "p>=@request:q" or "p<=@request:q". */
  private boolean passes(Object record, String[] conditions, Message request, Object item) throws Exception
  {
    for (String condition : conditions)
    {
      // "a.b" on the left: the property b of the record's property a (a kept sale's "sale.invoiceDate")
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("([\\w.]+)(>=|<=|!=|~=|=|<|>)(.+)").matcher(condition);
      if (!m.matches())
      {
	return false;
      }
      Object own = DataObjects.get(record, m.group(1));
      // "p=q@held:name?filter": any of the property q of those held records
      java.util.regex.Matcher of = java.util.regex.Pattern.compile("(\\w+)(@held:.+)").matcher(m.group(3));
      // a date value "...@months:n": that date n months on (the half year: "@request:fromDate@months:6")
      String[] months = m.group(3).split("@months:", 2);
      // "p<=@now": the present time, as the server's day
      Object wanted = "@now".equals(months[0]) ? new java.util.Date() : resolve(of.matches() ? of.group(2) : months[0], request, item);
      if (months.length == 2 && wanted instanceof java.util.Date)
      {
	wanted = java.sql.Date.valueOf(new java.sql.Date(((java.util.Date) wanted).getTime()).toLocalDate().plusMonths(Integer.parseInt(months[1])));
      }
      if (of.matches())
      {
	List<Object> values = new ArrayList<>();
	for (Object held : (List<Object>) wanted)
	{
	  values.add(DataObjects.get(held, of.group(1)));
	}
	wanted = values;
      }
      boolean ok;
      if ("=".equals(m.group(2)))
      {
	ok = false;
	for (Object any : wanted instanceof Iterable ? (Iterable<?>) wanted : List.of(String.valueOf(wanted)))
	{
	  ok |= String.valueOf(any).equals(String.valueOf(own));
	}
      }
      else if ("~=".equals(m.group(2)))
      {
	// any of the values asked, a list the client may write as text "(a,b)" (the Batch List's class ids); none
	// asked: any passes
	ok = wanted == null;
	for (Object any : wanted instanceof Iterable ? (Iterable<?>) wanted
	     : wanted == null ? List.of() : List.of(String.valueOf(wanted).replaceAll("[\\[\\]()\\s]", "").split(",")))
	{
	  ok |= String.valueOf(any).equals(String.valueOf(own));
	}
      }
      else if ("!=".equals(m.group(2)))
      {
	// none of the values asked (a list, or a list the client writes as text "[a, b]"; none asked: any passes)
	ok = true;
	for (Object any : wanted instanceof Iterable ? (Iterable<?>) wanted
	     : wanted == null ? List.of() : List.of(String.valueOf(wanted).replaceAll("[\\[\\]\\s]", "").split(",")))
	{
	  ok &= !String.valueOf(any).equals(String.valueOf(own));
	}
      }
      else
      {
	int c = own == null || wanted == null ? 0 : comparable(own).compareTo(comparable(wanted));
	ok = own != null && wanted != null && (">=".equals(m.group(2)) ? c >= 0 : "<".equals(m.group(2)) ? c < 0 : ">".equals(m.group(2)) ? c > 0 : c <= 0);
      }
      if (!ok)
      {
	return false;
      }
    }
    return true;
  }

  /** A value as compared: a date by its day (yyyy-mm-dd), a number by its value, else its text. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Comparable comparable(Object value)
  {
    if (value instanceof java.util.Date)
    {
      return new java.sql.Date(((java.util.Date) value).getTime()).toString();
    }
    return value instanceof Number ? new java.math.BigDecimal(String.valueOf(value)) : String.valueOf(value);
  }

  private List<Message> byCommandWord(Message request) throws Exception
  {
    for (String property : commandProperties)
    {
      Object command = DataObjects.get(request, property);
      if (!(command instanceof String))
      {
	continue;
      }
      List<String> tokens = new ArrayList<>(words(((String) command).toUpperCase().replace('_', ',')));
      boolean save = tokens.removeAll(saveWords);
      boolean fetch = !save && tokens.removeAll(fetchWords);
      String key = request.getClass().getName() + ":" + tokens;
      if (save)
      {
	kept.computeIfAbsent(key, k -> new ArrayList<>()).add(DataObjects.copy(request));
	break;
      }
      if (fetch && kept.containsKey(key))
      {
	List<Message> replies = new ArrayList<>();
	for (Message saved : kept.get(key))
	{
	  Message reply = DataObjects.copy(saved);
	  DataObjects.set(reply, property, command);
	  replies.add(reply);
	}
	return replies;
      }
    }
    return List.of(DataObjects.withEmptyLists(request));
  }

  private static List<String> words(String list)
  {
    List<String> result = new ArrayList<>();
    for (String word : Arrays.asList(list.split(",")))
    {
      if (!word.isBlank())
      {
	result.add(word.trim());
      }
    }
    return result;
  }
}
